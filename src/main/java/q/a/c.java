/*
 * Interface extending w_2 that also exposes an OnBackPressedDispatcher through e().
 */
package q.a;

import androidx.activity.OnBackPressedDispatcher;

import app.livedata.w_2;

public interface c extends w_2 {
   OnBackPressedDispatcher e();
}
