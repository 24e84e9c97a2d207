// Stands for R8's merged holder minified r.g.a.k (kotlin LazyKt, ResultKt, CollectionsKt, CloseableKt, ByteStreamsKt; Hilt; zxing decode).
package r.g.a;

import android.app.Application;
import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.Preconditions;
import java.io.Closeable;
import java.io.InputStream;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

public final class k {
    private k() {
    }

    public static void H(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    public static ViewModelProvider.Factory K0(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }

    public static void L(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static int O(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> Lazy<T> O2(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static Application P0(Context context) {
        return Contexts.getApplication(context);
    }

    public static <T> List<T> S2(T element) {
        return CollectionsKt.listOf(element);
    }

    public static ViewModelProvider.Factory c1(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    public static void c4(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Context q3(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }

    public static byte[] r3(InputStream input) {
        return ByteStreamsKt.readBytes(input);
    }

    /** zxing-lite 2.1.1 CodeUtils.decodeInternal (private there): HybridBinarizer first, then GlobalHistogramBinarizer; null when neither decodes. */
    public static Result v0(MultiFormatReader reader, LuminanceSource source) {
        Result result = null;
        try {
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (Exception e) {
                // falls through to the second binarizer
            }
            if (result == null) {
                result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            }
        } catch (Exception e) {
            // not decodable: null
        }
        return result;
    }
}
