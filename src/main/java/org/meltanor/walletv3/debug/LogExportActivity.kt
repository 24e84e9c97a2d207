package org.meltanor.walletv3.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logexport.ClearLogsListener
import app.logexport.CloseLogListener
import app.logexport.LogFiles
import app.logexport.LogListAdapter
import org.meltanor.walletv3.R

/**
 * Lists the log files in the cache's "logs" folder (LogFiles); a long press shares one, the clear
 * button deletes them all.
 */
class LogExportActivity : AppCompatActivity() {
    /** One log file: its name as shown and its path. */
    class LogItem(@JvmField val title: String, @JvmField val path: String)

    /**
     * Lazy, so the adapter is built on first use in onCreate, after the activity exists.
     */
    val adapter by lazy { LogListAdapter(this) }

    /**
     * listFiles gives null when the folder is missing or unreadable, which becomes an empty list.
     * Sorting by name keeps the order stable.
     */
    fun loadLogItems(): List<LogItem> =
        LogFiles.Companion.getLogDir(this).listFiles().orEmpty().sortedBy { it.name }.map { LogItem(it.name, it.absolutePath) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_export)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(CloseLogListener(this))
        findViewById<android.view.View>(R.id.tv_clear).setOnClickListener(ClearLogsListener(this))
        findViewById<RecyclerView>(R.id.rv_logs).apply {
            layoutManager = LinearLayoutManager(this@LogExportActivity)
            // Qualified because inside apply a bare adapter would be the RecyclerView's own
            // property.
            adapter = this@LogExportActivity.adapter
        }
        // The list is loaded once, when the activity is created.
        adapter.setItems(loadLogItems())
    }
}
