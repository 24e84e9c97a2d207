// Stands for R8's com.android.tools.r8.GeneratedOutlineSupport (outlined code sequences), minified r.a.a.a.a.
package r.a.a.a;

import java.math.BigInteger;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import org.web3j.tx.gas.StaticEIP1559GasProvider;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class a {
    private a() {
    }

    public static String M(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String P(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static StringBuilder W(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }

    public static StringBuilder X(String start, char next) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        builder.append(next);
        return builder;
    }

    /** gasProvider.gasLimit.multiply(other), each step null-checked with the given expression text. */
    public static BigInteger g0(StaticEIP1559GasProvider gasProvider, String gasLimitExpression, BigInteger other,
            String productExpression) {
        BigInteger gasLimit = gasProvider.getGasLimit();
        Intrinsics.checkNotNullExpressionValue(gasLimit, gasLimitExpression);
        BigInteger product = gasLimit.multiply(other);
        Intrinsics.checkNotNullExpressionValue(product, productExpression);
        return product;
    }

    public static Retrofit.Builder j0(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        return builder;
    }

    /** converterFactories is the builder's own list (Retrofit.Builder.converterFactories()); the factory joins it, then client and build. */
    public static Retrofit k0(List<Converter.Factory> converterFactories, Converter.Factory factory, Retrofit.Builder builder,
            OkHttpClient client, String expression) {
        converterFactories.add(Objects.requireNonNull(factory, "factory == null"));
        builder.client(client);
        Retrofit retrofit = builder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, expression);
        return retrofit;
    }

    /** Data-class hashCode step: (value.hashCode() + hash) * multiplier. */
    public static int p0(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static <T> T q(Retrofit retrofit, String paramName, Class<T> service, String expression) {
        Intrinsics.checkNotNullParameter(retrofit, paramName);
        T created = retrofit.create(service);
        Intrinsics.checkNotNullExpressionValue(created, expression);
        return created;
    }
}
