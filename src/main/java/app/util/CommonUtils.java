package app.util;

import android.net.Uri;
import android.util.JsonReader;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.channel.utils.result.Result;
import app.deposit.flow.ClassicDepositFragment;
import app.deposit.flow.DepositFragment;
import app.transfer.ui.TransferL1Fragment;
import app.withdraw.ClassicWithdrawFragment;
import app.ui.liquidity.AmountFormatter;

import d.b0.c.l;
import d.g0.g;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

import org.web3j.tx.gas.StaticEIP1559GasProvider;

import timber.log.Timber;
import org.xmlpull.v1.XmlPullParser;
import org.meltanor.walletv3.app.data.Token;

import androidx.fragment.app.Fragment;

/**
 * Static helpers for string building, view lookup and small arithmetic. None of them keep state.
 * The StringBuilder variants change the builder the caller passes in.
 */
public class CommonUtils {


    public static String concatIntPair(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }


    /**
     * int arithmetic wraps on overflow without error. For example, a hash of 10 with (3, 31) gives
     * (10+3)*31 = 403.
     */
    public static int tokenHashScaled(Token token, int i, int i2) {
        return (token.hashCode() + i) * i2;
    }


    public static String concatWithInts(String str, int i, String str2, int i2, String str3) {
        return str + i + str2 + i2 + str3;
    }


    public static String concatLong(String str, long j) {
        return str + j;
    }


    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatSurrounded(String str, Fragment value, String str2) {
        return str + value + str2;
    }


    public static String concatClass(String str, Class cls) {
        return str + cls;
    }


    public static String concatClassSuffixed(String str, Class cls, String str2) {
        return str + cls + str2;
    }


    public static String concatObject(String str, Object obj) {
        return str + obj;
    }


    /**
     * Multiplication happens before the integer division, so truncation happens once at the end.
     * For example, (7, 3, 2, 1) gives 21/2 = 10, then 11. A large i*i2 can overflow before the
     * divide, and i3 == 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) + i4;
    }


    public static String concatStrings(String str, String str2) {
        return str + str2;
    }


    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }


    public static String concatType(String str, Type type) {
        return str + type;
    }


    /**
     * The int and char are appended to the caller's builder, which stays changed after the call
     * returns. The returned string is a snapshot of its contents at that moment.
     */
    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }


    public static String appendIntString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }


    public static String appendObjectString(StringBuilder sb, Object obj, String str) {
        sb.append(obj);
        sb.append(str);
        return sb.toString();
    }


    public static String appendStringChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }


    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }


    public static String appendStringStringInt(StringBuilder sb, String str, String str2, int i) {
        sb.append(str);
        sb.append(str2);
        sb.append(i);
        return sb.toString();
    }


    public static String appendThreeStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }


    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }


    public static StringBuilder newBuilderChar(char c) {
        return new StringBuilder().append(c);
    }


    public static StringBuilder newStringBuilder(String str) {
        return newBuilderString(str);
    }

    public static StringBuilder newBuilderString(String str) {
        return new StringBuilder().append(str);
    }


    public static StringBuilder newBuilderStringChar(String str, char c) {
        return new StringBuilder().append(str).append(c);
    }


    public static StringBuilder newBuilderStringIntString(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }


    public static StringBuilder newBuilderMixed(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder().append(str).append(i).append(str2).append(i2).append(str3);
    }


    /**
     * The offset f2 is subtracted before scaling. For example, (5, 2, 3, 1) gives 3*3+1 = 10.
     */
    public static float scaleDifference(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }


    public static StringBuilder checkedNewBuilder(String str, String str2) {
        l.d(str, str2);
        return new StringBuilder();
    }


    public static StringBuilder newBuilderPair(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }


    /**
     * long overflow wraps without error. For example, (2, 3, 4, 5) gives 6+4+5 = 15.
     */
    public static long multiplyAddLong(long j, long j2, long j3, long j4) {
        return (j * j2) + j3 + j4;
    }


    public static StringBuilder newBuilderTriple(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }


    /**
     * findViewById returns null when no view with that id exists under the given view.
     */
    public static View findViewChecked(View view, String str, int i, String str2) {
        l.e(view, str);
        View findViewById = view.findViewById(i);
        l.d(findViewById, str2);
        return findViewById;
    }


    /**
     * A view of the fragment's confirm popup; the expression names it when it is missing.
     */
    public static View findInConfirmView(DepositFragment fragment, int id, String expression) {
        View view = fragment.getConfirmView().findViewById(id);
        l.d(view, expression);
        return view;
    }

    public static View findInConfirmView(TransferL1Fragment fragment, int id, String expression) {
        View view = fragment.getConfirmView().findViewById(id);
        l.d(view, expression);
        return view;
    }

    public static View findViewInK(ClassicDepositFragment fragment, int id, String expression) {
        View view = fragment.getConfirmView().findViewById(id);
        l.d(view, expression);
        return view;
    }

    public static View findViewInO(ClassicWithdrawFragment fragment, int id, String expression) {
        View view = fragment.getConfirmView().findViewById(id);
        l.d(view, expression);
        return view;
    }


    public static BigDecimal parseEditTextDecimal(EditText editText) {
        return g.R(editText.getText().toString());
    }


    /**
     * BigInteger multiplication cannot overflow. For example, a factor of 2 with a gas limit of
     * 21000 gives 42000.
     */
    public static BigInteger scaleGasLimit(StaticEIP1559GasProvider staticEIP1559GasProvider, String str, BigInteger bigInteger, String str2) {
        BigInteger bigInteger2 = staticEIP1559GasProvider.getGasLimit();
        l.d(bigInteger2, str);
        BigInteger multiply = bigInteger.multiply(bigInteger2);
        l.d(multiply, str2);
        return multiply;
    }


    /**
     * th is logged but th2 is wrapped. Callers may pass two different throwables, and the Failure
     * carries only the second.
     */
    public static Result.Failure logAndWrapError(Throwable th, Throwable th2) {
        Timber.e(th);
        return new Result.Failure(th2);
    }


    /**
     * The fourth constructor argument sets focusability, but setFocusable(z3) then replaces it. So
     * z3 decides the final state and z2 only matters until that call.
     */
    public static PopupWindow createPopupWindow(View view, int i, int i2, boolean z2, boolean z3) {
        PopupWindow popupWindow = new PopupWindow(view, i, i2, z2);
        popupWindow.setFocusable(z3);
        return popupWindow;
    }


    public static int sumFour(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }


    /**
     * The ints are autoboxed as values. If two keys are equal, the later put overwrites the
     * earlier one, and str4 wins over all the others.
     */
    public static void putFourEntries(int i, HashMap hashMap, String str, int i2, String str2, int i3, String str3, int i4, String str4) {
        hashMap.put(str, i);
        hashMap.put(str2, i2);
        hashMap.put(str3, i3);
        hashMap.put(str4, i4);
    }


    public static void appendStringCharString(StringBuilder sb, String str, char c, String str2) {
        sb.append(str);
        sb.append(c);
        sb.append(str2);
    }


    /**
     * Same wrapping int arithmetic as tokenHashScaled, applied to the string's hash.
     */
    public static int hashScaled(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }


    public static void appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }


    /**
     * The int given to the StringBuilder constructor only sets its starting capacity and never
     * shows up in the text. For example, (5, "x", 7) returns "x7", not "5x7".
     */
    public static String buildIntStringInt(int i, String str, int i2) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }


    /**
     * The rounded text comes before c, and sb is changed in place.
     */
    public static void appendRounded(BigDecimal bigDecimal, int i, RoundingMode roundingMode, int i2, StringBuilder sb, char c) {
        sb.append(AmountFormatter.formatDecimal(bigDecimal, i, roundingMode == null ? RoundingMode.HALF_UP : roundingMode));
        sb.append(c);
    }


    /**
     * nextName throws IllegalStateException if the next token is not a property name. The reader
     * moves past the name.
     */
    public static String readJsonName(JsonReader jsonReader) throws IOException {
        String nextName = jsonReader.nextName();
        nextName.hashCode();
        return nextName;
    }


    /**
     * The set keeps equal strings only once, so its size can grow by fewer than four.
     */
    public static void addFourToSet(HashSet hashSet, String str, String str2, String str3, String str4) {
        hashSet.add(str);
        hashSet.add(str2);
        hashSet.add(str3);
        hashSet.add(str4);
    }


    public static void appendTokenSymbolChar(Token token, StringBuilder sb, char c) {
        sb.append(token.getSymbol());
        sb.append(c);
    }


    /**
     * For array classes, getName returns the JVM form, such as "[Ljava.lang.String;".
     */
    public static String appendClassName(Class cls, StringBuilder sb) {
        sb.append(cls.getName());
        return sb.toString();
    }


    /**
     * The label shows everything already in sb plus the symbol, and sb keeps the symbol
     * afterwards.
     */
    public static void showTokenSymbol(Token token, StringBuilder sb, TextView textView) {
        sb.append(token.getSymbol());
        textView.setText(sb.toString());
    }


    public static String appendClassNameSuffix(Class cls, StringBuilder sb, String str) {
        sb.append(cls.getName());
        sb.append(str);
        return sb.toString();
    }


    /**
     * The simple name is written twice, before str and before str2. For anonymous classes it is
     * empty.
     */
    public static String appendSimpleNames(Class cls, StringBuilder sb, String str, String str2) {
        sb.append(cls.getSimpleName());
        sb.append(str);
        sb.append(cls.getSimpleName());
        sb.append(str2);
        return sb.toString();
    }


    /**
     * Only str2 is lowercased, using the device's default locale, and str5 is compared exactly as
     * given. A match therefore needs str5 to be lowercase already. Default-locale rules can change
     * the result; under Turkish, "I" becomes a dotless "ı".
     */
    public static boolean equalsIgnoreCaseLocale(String str, String str2, String str3, String str4, String str5) {
        Locale locale = Locale.getDefault();
        l.d(locale, str);
        Objects.requireNonNull(str2, str3);
        String lowerCase = str2.toLowerCase(locale);
        l.d(lowerCase, str4);
        return l.a(lowerCase, str5);
    }


    /**
     * Wraps on overflow. For example, (2, 3, 4, 5) gives ((2*3)+4)*5 = 50.
     */
    public static int hashMix(int i, int i2, int i3, int i4) {
        return ((i * i2) + i3) * i4;
    }


    public static String concatStringInt(String str, int i) {
        return str + i;
    }


    public static String concatStringIntString(String str, int i, String str2) {
        return str + i + str2;
    }


    /**
     * BigInteger.hashCode depends on the value, so equal numbers give equal results.
     */
    public static int hashBigIntegerScaled(BigInteger bigInteger, int i, int i2) {
        return (bigInteger.hashCode() + i) * i2;
    }
}
