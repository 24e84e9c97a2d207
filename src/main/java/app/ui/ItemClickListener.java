package app.ui;

import android.view.View;

/**
 * Callback for a row click that receives the row's position and its view.
 */
public interface ItemClickListener {
    void onItemClick(int i, View view);
}
