package app.channel.utils.result;

import d.b0.c.g;
import d.b0.c.l;
import d.i;

/**
 * Three-state result: Success with data, Failure with an exception, or the shared Loading marker.
 */
public abstract class Result2<R> {
    public Result2(g g) {
    }

    public Result2() {
    }

    public static final class Success<T> extends Result2<T> {
        public final T data;

        public Success(T data) {
            super(null);
            this.data = data;
        }

        @Override
        public String toString() {
            return "Success(data=" + this.data + ')';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Success)) {
                return false;
            }
            final Success<?> success = (Success<?>) o;
            return !l.a(this.data, success.data) ? false : true;
        }

        @Override
        public int hashCode() {
            final T data = this.data;
            return data == null ? 0 : data.hashCode();
        }
    }

    /**
     * Failure extends the raw Result2, so one instance fits Result2 of any data type.
     */
    public static final class Failure extends Result2 {
        public final Throwable exception;

        public Failure(Throwable exception) {
            super(null);
            l.e(exception, "exception");
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Error(exception=" + this.exception + ')';
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Failure)) {
                return false;
            }
            final Failure failure = (Failure) o;
            return !l.a(this.exception, failure.exception) ? false : true;
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }
    }

    public static final class Loading extends Result2 {
        /**
         * This is the Loading value that toString checks for. Reuse it rather than building new
         * instances.
         */
        public static final Loading instance = new Loading();

        public Loading() {
            super(null);
        }
    }

    /**
     * The order of checks matters: Success, then Failure, then the Loading instance. Anything else
     * reaches the throw.
     */
    @Override
    public String toString() {
        StringBuilder builder;
        if (this instanceof Success) {
            builder = r.a.a.a.a.W("Success[data=");
            final Object data = ((Success<?>) this).data;
            return builder.append(data).append(']').toString();
        }
        if (this instanceof Failure) {
            builder = r.a.a.a.a.W("Error[exception=");
            final Throwable exception = ((Failure) this).exception;
            return builder.append(exception).append(']').toString();
        }
        if (l.a(this, Loading.instance)) {
            return "Loading";
        }
        throw new i();
    }
}
