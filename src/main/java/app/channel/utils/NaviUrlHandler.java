/*
 * Turns a zkspace link whose path is /startapp into navigation parameters and delivers them to the
 * home screen. The appid query parameter picks one of four flows: customdeposit, withdraw,
 * fastwithdraw or l2transfer. Each flow reads address, tokenid and amount from the path query
 * parameter, which is itself a URL-encoded query string. A wrong scheme or path, an absent or
 * unknown appid, or any of the three values missing or rejected yields EmptyNaviParams. The chosen
 * params go straight to the activity when it is a LauncherNavigator; otherwise
 * MeltaNorHomeActivity is started with them.
 */
package app.channel.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.ui.liquidity.FormatUtils;
import app.home.LauncherNavigator;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.meltanor.walletv3.pages.home.MeltaNorHomeActivity;
import org.meltanor.walletv3.utils.ZKSpaceNaviParams;

public final class NaviUrlHandler implements UrlLauncher {

    @Override
    public void launchUrl(Activity activity, String url) {
        ZKSpaceNaviParams dest;

        Uri uri = Uri.parse(url);
        final String appid = uri.getQueryParameter("appid");
        final String pathParam = uri.getQueryParameter("path");
        if (Objects.equals(uri.getScheme(), "zkspace") && Objects.equals(uri.getPath(), "/startapp")) {
            String decoded;
            if (appid != null) {
                switch (appid) {
                    case "customdeposit": {
                        try {
                            // getQueryParameter has already decoded the value once, so this is a
                            // second pass; for example, a path sent as address%253DA1 arrives here
                            // as address%3DA1 and becomes address=A1. A missing path is treated as
                            // empty text.
                            decoded = URLDecoder.decode(pathParam == null ? "" : pathParam, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            // Every Java platform must support UTF-8, so this branch exists only
                            // to satisfy the checked exception; malformed % escapes raise an
                            // unchecked IllegalArgumentException, which is not caught here.
                            throw new RuntimeException(e);
                        }
                        // Keys are looked up exactly as address, tokenid and amount; any other
                        // keys in the parsed map are ignored.
                        LinkedHashMap<String, String> params = (LinkedHashMap) FormatUtils.parseQueryParams(decoded);
                        String address = params.get("address");
                        // A value counts as given only if it is non-null and d.g0.g.q returns
                        // false for it; all three must pass, or the flow ends in EmptyNaviParams.
                        boolean addressValid = address != null && !d.g0.g.q(address);
                        String tokenidStr = params.get("tokenid");
                        boolean tokenidValid = tokenidStr != null && !d.g0.g.q(tokenidStr);
                        String amountStr = params.get("amount");
                        boolean amountValid = amountStr != null && !d.g0.g.q(amountStr);
                        if (addressValid && tokenidValid && amountValid) {
                            BigDecimal amountBI;
                            try {
                                // Before this point only presence is checked, so a non-numeric
                                // amount such as abc is not rejected; it becomes zero.
                                amountBI = new BigDecimal(amountStr);
                            } catch (Throwable th) {
                                amountBI = BigDecimal.ZERO;
                            }
                            Long tokenIdV = d.g0.g.V(tokenidStr);
                            // When d.g0.g.V yields null for the tokenid text, token id 0 is used
                            // instead of aborting the flow.
                            long tokenId = tokenIdV != null ? tokenIdV : 0L;
                            dest = new CustomDepositParams(address, tokenId, amountBI);
                        } else {
                            dest = EmptyNaviParams.INSTANCE;
                        }
                        break;
                    }
                    // Same decoding and checks as customdeposit; only the params type built from
                    // the three values differs, here ClassicWithdrawParams.
                    case "withdraw": {
                        try {
                            decoded = URLDecoder.decode(pathParam == null ? "" : pathParam, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(e);
                        }
                        LinkedHashMap<String, String> params = (LinkedHashMap) FormatUtils.parseQueryParams(decoded);
                        String address = params.get("address");
                        boolean addressValid = address != null && !d.g0.g.q(address);
                        String tokenidStr = params.get("tokenid");
                        boolean tokenidValid = tokenidStr != null && !d.g0.g.q(tokenidStr);
                        String amountStr = params.get("amount");
                        boolean amountValid = amountStr != null && !d.g0.g.q(amountStr);
                        if (addressValid && tokenidValid && amountValid) {
                            BigDecimal amountBI;
                            try {
                                amountBI = new BigDecimal(amountStr);
                            } catch (Throwable th) {
                                amountBI = BigDecimal.ZERO;
                            }
                            Long tokenIdV = d.g0.g.V(tokenidStr);
                            long tokenId = tokenIdV != null ? tokenIdV : 0L;
                            dest = new ClassicWithdrawParams(address, tokenId, amountBI);
                        } else {
                            dest = EmptyNaviParams.INSTANCE;
                        }
                        break;
                    }
                    // Same steps again, producing WithdrawParams.
                    case "fastwithdraw": {
                        try {
                            decoded = URLDecoder.decode(pathParam == null ? "" : pathParam, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(e);
                        }
                        LinkedHashMap<String, String> params = (LinkedHashMap) FormatUtils.parseQueryParams(decoded);
                        String address = params.get("address");
                        boolean addressValid = address != null && !d.g0.g.q(address);
                        String tokenidStr = params.get("tokenid");
                        boolean tokenidValid = tokenidStr != null && !d.g0.g.q(tokenidStr);
                        String amountStr = params.get("amount");
                        boolean amountValid = amountStr != null && !d.g0.g.q(amountStr);
                        if (addressValid && tokenidValid && amountValid) {
                            BigDecimal amountBI;
                            try {
                                amountBI = new BigDecimal(amountStr);
                            } catch (Throwable th) {
                                amountBI = BigDecimal.ZERO;
                            }
                            Long tokenIdV = d.g0.g.V(tokenidStr);
                            long tokenId = tokenIdV != null ? tokenIdV : 0L;
                            dest = new WithdrawParams(address, tokenId, amountBI);
                        } else {
                            dest = EmptyNaviParams.INSTANCE;
                        }
                        break;
                    }
                    // Same steps again, producing TransferNavArgs.
                    case "l2transfer": {
                        try {
                            decoded = URLDecoder.decode(pathParam == null ? "" : pathParam, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(e);
                        }
                        LinkedHashMap<String, String> params = (LinkedHashMap) FormatUtils.parseQueryParams(decoded);
                        String address = params.get("address");
                        boolean addressValid = address != null && !d.g0.g.q(address);
                        String tokenidStr = params.get("tokenid");
                        boolean tokenidValid = tokenidStr != null && !d.g0.g.q(tokenidStr);
                        String amountStr = params.get("amount");
                        boolean amountValid = amountStr != null && !d.g0.g.q(amountStr);
                        if (addressValid && tokenidValid && amountValid) {
                            BigDecimal amountBI;
                            try {
                                amountBI = new BigDecimal(amountStr);
                            } catch (Throwable th) {
                                amountBI = BigDecimal.ZERO;
                            }
                            Long tokenIdV = d.g0.g.V(tokenidStr);
                            long tokenId = tokenIdV != null ? tokenIdV : 0L;
                            dest = new TransferNavArgs(address, tokenId, amountBI);
                        } else {
                            dest = EmptyNaviParams.INSTANCE;
                        }
                        break;
                    }
                    // Any other appid, including a known one written in different case, navigates
                    // to EmptyNaviParams.
                    default:
                        dest = EmptyNaviParams.INSTANCE;
                }
            } else {
                dest = EmptyNaviParams.INSTANCE;
            }
        } else {
            dest = EmptyNaviParams.INSTANCE;
        }

        // A LauncherNavigator activity handles dest in place and no new activity is started;
        // EmptyNaviParams is delivered the same way as real params.
        if (activity instanceof LauncherNavigator) {
            ((LauncherNavigator) activity).navigateTo(dest);
        }
        else {
            Intent intent = new Intent(activity, MeltaNorHomeActivity.class);
            // CLEAR_TOP with SINGLE_TOP makes an existing MeltaNorHomeActivity in the task receive
            // this intent and finishes the activities above it, instead of stacking a new copy.
            int flag = (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                | Intent.FLAG_ACTIVITY_NEW_TASK;
            intent.setFlags(flag);
            // Intent extras must be Parcelable or Serializable, so ZKSpaceNaviParams has to be one
            // of these for this call to compile.
            intent.putExtra("navi", dest);
            activity.startActivity(intent);
        }

    }
}
