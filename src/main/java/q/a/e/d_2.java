/*
 * Interface for objects that supply an ActivityResultRegistry through k().
 */
package q.a.e;

import androidx.activity.result.ActivityResultRegistry;

public interface d_2 {
    ActivityResultRegistry k();
}
