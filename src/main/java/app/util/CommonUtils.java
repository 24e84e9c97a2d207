package app.util;

import android.content.res.TypedArray;
import android.net.Uri;
import android.util.JsonReader;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.Result;
import app.deposit.flow.ClassicDepositFragment;
import app.deposit.flow.DepositFragment;
import app.deposit.flow.EcoDepositFragment;
import app.format.ValueFormatter;
import app.swap.ui.SwapFragment;
import app.transaction.detail.TransDetailFragment;
import app.transfer.ui.TransferL1Fragment;
import app.ui.liquidity.AmountFormatter;
import app.withdraw.ClassicWithdrawFragment;
import b.b.a.n;
import b.b.b.h.e;
import b.b.f.b.h.d_2;
import b.b.f.b.h.r_2;

import com.king.zxing.ViewfinderView;

import d.a.a.a.d0;
import d.a.a.a.w0.f.z.b_2;
import d.a.a.a.w0.m.e1;
import d.a.a.a.w0.m.m1.j;
import d.b0.c.l;
import d.g0.g;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.xmlpull.v1.XmlPullParser;
import org.meltanor.walletv3.app.data.Token;

import q.e.b.b2.n1;
import q.e.b.b2.o;
import q.p.b.m_2;
import app.livedata.w_2;

import wallet.core.jni.proto.Binance;

import x.e0;

import z.h;
import z.z_2;

/**
 * Static helpers for string building, view lookup and small arithmetic. None of them keep state.
 * The StringBuilder variants change the builder the caller passes in.
 */
public class CommonUtils {


    /**
     * The factory is added to the list before build runs. If building throws, the list stays
     * changed.
     */
    public static z_2 addAndBuild(List list, h.a factory, z_2.b_2 builder, e0 client, String str) {
        list.add(factory);
        builder.b = client;
        z_2 built = builder.c();
        l.d(built, str);
        return built;
    }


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

    public static String concatSurrounded(String str, m_2 value, String str2) {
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


    public static int computeIndexed(int i, int i2, int i3, e source, int i4, int i5) {
        return source.p(i + i2 + i3, i4) + i5;
    }


    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }


    public static StringBuilder newBuilderChar(char c) {
        return new StringBuilder().append(c);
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


    /**
     * The fallback is converted to pixels with the view's display metrics before the attribute is
     * read, so it is computed even when the attribute is present. i is a TypedValue unit constant
     * and f is the value in that unit.
     */
    public static float readDimension(ViewfinderView viewfinderView, int i, float f, TypedArray typedArray, int i2) {
        return typedArray.getDimension(i2, TypedValue.applyDimension(i, f, viewfinderView.getResources().getDisplayMetrics()));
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


    public static StringBuilder newBuilderAround(String str, j value, String str2) {
        return new StringBuilder().append(str).append(value).append(str2);
    }


    /**
     * The lookup is limited to the fragment's confirm view, so ids that exist only elsewhere in
     * the fragment are not found.
     */
    public static View findViewInClassicDeposit(ClassicDepositFragment classicDepositFragment, int i, String str) {
        View findViewById = classicDepositFragment.getConfirmView().findViewById(i);
        l.d(findViewById, str);
        return findViewById;
    }


    public static int computeIndexedSum(int i, int i2, e source, int i3, int i4) {
        return source.p(i + i2, i3) + i4;
    }


    public static View findViewInDeposit(DepositFragment depositFragment, int i, String str) {
        View findViewById = depositFragment.getConfirmView().findViewById(i);
        l.d(findViewById, str);
        return findViewById;
    }


    public static BigDecimal parseEditTextDecimal(EditText editText) {
        return g.R(editText.getText().toString());
    }


    public static View findViewInEcoDeposit(EcoDepositFragment ecoDepositFragment, int i, String str) {
        View findViewById = ecoDepositFragment.getConfirmView().findViewById(i);
        l.d(findViewById, str);
        return findViewById;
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
     * The search starts at the content view, not the confirm view the other fragment helpers use.
     */
    public static View findViewInSwap(SwapFragment swapFragment, int i, String str) {
        View findViewById = swapFragment.getContentView().findViewById(i);
        l.d(findViewById, str);
        return findViewById;
    }


    public static b.b.e.a.e chainAdd(b.b.e.a.e point, b.b.e.a.e first, b.b.e.a.e second) {
        return point.n().a(first).a(second);
    }


    public static View findViewInTransferL1(TransferL1Fragment transferL1Fragment, int i, String str) {
        View findViewById = transferL1Fragment.getConfirmView().findViewById(i);
        l.d(findViewById, str);
        return findViewById;
    }


    /**
     * th is logged but th2 is wrapped. Callers may pass two different throwables, and the Failure
     * carries only the second.
     */
    public static Result.Failure logAndWrapError(Throwable th, Throwable th2) {
        a0.a.a.c(th);
        return new Result.Failure(th2);
    }


    public static View findViewInClassicWithdraw(ClassicWithdrawFragment classicWithdrawFragment, int i, String str) {
        View findViewById = classicWithdrawFragment.getConfirmView().findViewById(i);
        l.d(findViewById, str);
        return findViewById;
    }


    public static z_2.b_2 createConfigBuilder(String str) {
        z_2.b_2 builder = new z_2.b_2();
        builder.b(str);
        return builder;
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


    /**
     * The list is changed and a new o is returned from the two parts. The returned o is not the
     * item that was added.
     */
    public static o addAndWrap(List list, o item, q.e.b.b2.o1.b_2 first, q.e.b.b2.o1.a second) {
        list.add(item);
        return new o(first, second);
    }


    public static void putRecord(int i, int i2, n item, HashMap hashMap, Integer num) {
        hashMap.put(num, new r_2(i, i2, item));
    }


    public static int sumFour(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }


    public static void putPair(int i, String str, HashMap hashMap, String str2) {
        hashMap.put(str2, new d_2(i, str));
    }


    /**
     * Both collections are changed in order, and the result is a fresh n1 rather than the entry
     * that was passed in.
     */
    public static n1 addToBoth(List list, o item, ArrayList arrayList, n1 entry) {
        list.add(item);
        arrayList.add(entry);
        return new n1();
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


    public static q.s.r_2 resolveWrapper(TransDetailFragment transDetailFragment, String str) {
        w_2 owner = transDetailFragment.getViewLifecycleOwner();
        l.d(owner, str);
        return q.s.m_2.b(owner);
    }


    public static void appendStringCharString(StringBuilder sb, String str, char c, String str2) {
        sb.append(str);
        sb.append(c);
        sb.append(str2);
    }


    /**
     * List.get throws IndexOutOfBoundsException when i is outside the descriptor's list.
     */
    public static Object getDescriptorField(int i) {
        return Binance.getDescriptor().p().get(i);
    }


    /**
     * Same wrapping int arithmetic as tokenHashScaled, applied to the string's hash.
     */
    public static int hashScaled(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }


    public static Object resolveService(z_2 instance, String str, Class cls, String str2) {
        l.e(instance, str);
        Object service = instance.b(cls);
        l.d(service, str2);
        return service;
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
        sb.append(AmountFormatter.formatRounded(bigDecimal, i, roundingMode, i2));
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


    public static String appendViewText(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.A());
        return sb.toString();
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
     * The output order is the formatted value, then c, then str.
     */
    public static void appendFormattedDecimal(ValueFormatter valueFormatter, BigDecimal bigDecimal, StringBuilder sb, char c, String str) {
        sb.append(valueFormatter.format(bigDecimal));
        sb.append(c);
        sb.append(str);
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


    public static boolean isTypeSupported(d0.a descriptor) {
        return e1.h(descriptor.n().h().getType());
    }


    public static String concatStringInt(String str, int i) {
        return str + i;
    }


    /**
     * Unboxing a null Boolean throws NullPointerException.
     */
    public static boolean getBooleanOrNull(b_2.b_3 flags, int i, String str) {
        Boolean value = flags.d(i);
        l.d(value, str);
        return value.booleanValue();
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
