/*
 * Single-method callback interface that receives a value of type O through a().
 */
package q.a.e;

import android.annotation.SuppressLint;

public interface b_2<O> {
    void a(@SuppressLint("UnknownNullness") O output);
}
