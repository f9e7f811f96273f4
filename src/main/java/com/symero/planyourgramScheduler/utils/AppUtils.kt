package com.symero.planyourgramScheduler.utils

import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.facebook.login.LoginManager
/* held back with the methods that use them
import com.facebook.login.d0_2
import com.facebook.login.f0_2
import com.facebook.login.g0_2
import com.facebook.login.w_2
import com.instabug.library.settings.b_2
*/
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.result.Period
import com.symero.planyourgramScheduler.screens.BaseActivity
import androidx.core.content.ContextCompat
/* held back with the methods that use them
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import handler.ColorSchemeParams
import handler.CustomTabIntent
import app.handler.DatabaseHolder
*/
import java.io.File
import java.util.TreeMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.round
import kotlin.math.roundToInt
/* held back with the methods that use them
import options.ActivityOptionsWrapper
import scheme.ColorSchemeBuilder
import tabs.CustomTabBuilder
import toast.ToastUtils
*/

object AppUtils {
    private val abbreviations = TreeMap<Long, String>(
        mapOf(
            1_000L to "k",
            1_000_000L to "m",
            1_000_000_000L to "b",
        )
    )

    fun createCustomTabsIntent(context: Context): CustomTabsIntent {
        val builder = CustomTabsIntent.Builder()

        // Toolbar color is always fully opaque
        val color = ContextCompat.getColor(context, R.color.colorAccent) or 0xff000000.toInt()

        builder.setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(color).build())
        builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)

        val customTabsIntent = builder.build()
        val intent = customTabsIntent.intent

        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false)
        intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON", true)
        intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_DOWNLOAD_BUTTON", true)
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        intent.putExtra(
            "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
            ActivityOptions.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle()
        )

        return customTabsIntent
    }

    fun dpToPixels(dp: Float): Float {
        // The result is rounded to whole pixels, from the density of the whole system rather than
        // a given context: at 480 dpi the factor is 3, so 1.5dp gives 4.5, which rounds to 5.
        val scalingFactor = Resources.getSystem().displayMetrics.densityDpi / 160f
        return (dp * scalingFactor).roundToInt().toFloat()
    }

    fun getOneDipInPixels(context: Context): Float {
        val density = context.resources.displayMetrics.density
        // This keeps the fractional result for one dip, which is not rounded as dpToPixels is.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
    }

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("caption", text)

        clipboard.setPrimaryClip(clip)
    }

    fun formatCompactNumber(value: Long): String {

        // Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return formatCompactNumber(Long.MIN_VALUE + 1)
        // Negating is only safe here because Long.MIN_VALUE was already handled, so -value cannot
        // overflow.
        if (value < 0) return "-" + formatCompactNumber(-value)
        if (value < 1000) return value.toString() //deal with easy case

        // floorEntry picks the largest threshold not above the value, and the next threshold is
        // used when rounding would reach 1000 of the unit, so 999_999 and 1_000_000 use "m". It
        // never returns null here because values below 1000 have already returned.
        val (divideBy, suffix) = abbreviations.floorEntry(value).let { entry ->
            val next = abbreviations.higherEntry(entry.key)
            if (next != null && round(round(value / (entry.key / 10f)) / 10f) >= 1000f) next else entry
        }
        // Divides by a tenth of the unit so the result is the number times ten, kept to one
        // decimal place: 1_234_567 / 100_000 rounds to 12, shown as "1.2m". The division runs in
        // Float, so large inputs lose precision.
        val truncated = round(value / (divideBy / 10f)) //the number part of the output times 10
        // A decimal is shown only below 10 of a unit and only when the tenths digit is non-zero:
        // 12 gives "1.2k", 10 gives "1k", and 123 gives "12k".
        val hasDecimal = truncated < 100 && truncated / 10.0 != (truncated.toInt() / 10).toDouble()
        val stringBuilder = StringBuilder()

        if (hasDecimal) {
            stringBuilder.append((truncated / 10.0))
        } else {
            stringBuilder.append(round(truncated / 10f).toInt())
        }

        return stringBuilder.append(suffix).toString()
    }

    fun formatCountShort(value: Long): String {

        // Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return formatCountShort(Long.MIN_VALUE + 1)
        if (value < 0) return "-" + formatCountShort(-value)
        // Unlike formatCompactNumber, the result never has a decimal part, only a whole number and
        // a suffix.
        if (value < 1000) return value.toString() //deal with easy case

        val (divideBy, suffix) = abbreviations.floorEntry(value).let { entry ->
            val next = abbreviations.higherEntry(entry.key)
            if (next != null && round(value / (entry.key / 10) / 10f) >= 1000f) next else entry
        }
        // This is Long division, so the tenths are cut off before the Float rounding: 1_950 / 100
        // = 19, rounded from 1.9 to 2, giving "2k".
        val truncatedValue = (value / (divideBy / 10)) //the number part of the output times 10

        val result = round(truncatedValue / 10f).toInt()

        return StringBuilder().append(result).append(suffix).toString()

    }

    fun formatHandle(userName: String, provider: String?): String {
        // These providers show the plain user name. Any other value, null included, gets an "@"
        // prefix.
        return when (provider) {
            "LINKEDIN_PAGES",
            "FB",
            "LINKEDIN_PERSONAL" -> {
                userName
            }
            else -> {
                "@${userName}"
            }
        }
    }

    /**
     * These are fixed day counts, not calendar lengths: a MONTH is always 31 days and LIFETIME is
     * 730 days.
     */
    fun getPeriodMillis(selectedPeriod: Period): Long {
        val periodMillis = when (selectedPeriod) {
            Period.WEEK -> {
                // 7 days
                604_800_000L
            }
            Period.MONTH -> {
                // 31 days
                2_678_400_000L
            }
            Period.MONTH_3 -> {
                // 92 days
                7_948_800_000L
            }
            Period.LIFETIME -> {
                // 730 days
                63_072_000_000L
            }
        }

        return periodMillis
    }

    fun getFileUri(context: Context, fileAbsPath: String): Uri {
        return FileProvider.getUriForFile(context,
            context.getString(R.string.provider_authority),
            File(fileAbsPath))
    }

    @Suppress("DEPRECATION")
    fun loginWithFacebookFragment(fragment: Fragment) {
        // Both login functions ask for the same permission list, so a change to one list should be
        // made in the other too.
        val loginManager = LoginManager.getInstance()
        val list = mutableListOf<String>()

        list.add("pages_manage_metadata")
        list.add("pages_read_engagement")
        list.add("pages_read_user_content")
        list.add("instagram_manage_insights")
        list.add("instagram_manage_comments")
        list.add("instagram_basic")
        list.add("pages_show_list")
        list.add("read_insights")
        list.add("public_profile")
        list.add("pages_manage_posts")
        list.add("pages_manage_engagement")
        list.add("instagram_content_publish")
        list.add("business_management")
        list.add("instagram_shopping_tag_products")
        list.add("catalog_management")

        // The fragment starts Facebook's login and gets its result back (FragmentWrapper and its start delegate).
        @Suppress("DEPRECATION")
        loginManager.logIn(fragment, list)
    }

    @Suppress("DEPRECATION")
    fun loginWithFacebookActivity(activity: FragmentActivity) {
        val loginManager = LoginManager.getInstance()
        val list = mutableListOf<String>()

        list.add("pages_manage_metadata")
        list.add("pages_read_engagement")
        list.add("pages_read_user_content")
        list.add("instagram_manage_insights")
        list.add("instagram_manage_comments")
        list.add("instagram_basic")
        list.add("pages_show_list")
        list.add("read_insights")
        list.add("public_profile")
        list.add("pages_manage_posts")
        list.add("pages_manage_engagement")
        list.add("instagram_content_publish")
        list.add("business_management")
        list.add("instagram_shopping_tag_products")
        list.add("catalog_management")

        // The activity starts Facebook's login and gets its result back (the login configuration, the
        // request and its start delegate are LoginManager's).
        @Suppress("DEPRECATION")
        loginManager.logIn(activity, list)
    }

    fun openUrl(context: Context, url: String) {
        if (FlowUtils.isNetworkAvailable(context)) {
            try {
                // Any failure while launching, not only a missing browser, is shown to the user as
                // "no browser app found".
                createCustomTabsIntent(context).launchUrl(context, Uri.parse(url))
            }
            catch (error: Exception) {
                ToastUtils.show(R.string.no_browser_app_found, context)
            }
        }
        else {
            FlowUtils.showNoNetworkMessage(context)
        }
    }

    fun openUrlInCustomTabOrBrowser(context: Context, url: String): Boolean {

        if (!FlowUtils.isNetworkAvailable(context)) {
            FlowUtils.showNoNetworkMessage(context)
            return false
        }

        // This stays false whenever the network is missing, no browser is found or the launch
        // throws, so callers can rely on it as a sign that nothing was shown.
        var isOpened = false

        val builder = createCustomTabsIntent(context)
        val packageNames = mutableListOf<String>()
        val activityIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://")
        }
        val resolvedActivityList = context.packageManager.queryIntentActivities(activityIntent, 0)

        for (resolveInfo in resolvedActivityList) {
            val packageName = resolveInfo.activityInfo.packageName

            // One package can export several matching activities, so each package name is kept
            // only once, in the order the query returned it.
            if (!packageNames.contains(packageName)) {
                packageNames.add(packageName)
            }
        }

        val defaultBrowserValue = "com.android.chrome"
        // Chrome is preferred when it can handle https; otherwise the last distinct package
        // returned by the query is used. A null result means no app can open web links.
        val defaultBrowserPackageName = if (defaultBrowserValue in packageNames) defaultBrowserValue else packageNames.lastOrNull()

        if (defaultBrowserPackageName != null) {
            try {
                builder.intent.setPackage(defaultBrowserPackageName)
                builder.launchUrl(context, Uri.parse(url))
                isOpened = true
            } catch (error: Exception) {
                ToastUtils.show(R.string.no_browser_app_found, context)
            }
        } else {
            ToastUtils.show(R.string.no_browser_app_found, context)
        }

        return isOpened
    }

    fun extractHashtags(caption: String?): ArrayList<String> {
        val list = ArrayList<String>()

        // A null caption, or one without "#", gives an empty list.
        if (caption != null && caption.contains("#")) {

            // A tag is a "#" followed by word characters or any non-ASCII characters, so emoji and
            // accented letters stay in the tag. Any punctuation or space ends it.
            val pattern: Pattern = Pattern.compile("(#(?:[^\\x00-\\x7F]|\\w)+)")
            val matcher: Matcher = pattern.matcher(caption)

            while (matcher.find()) {
                val hashtag = matcher.group(1)

                if (hashtag != null) {
                    list.add(hashtag)
                }
            }

            // The "#" is stripped from every match, which means "#a#b" gives two tags, "a" and
            // "b".
            return list.mapTo(ArrayList(list.size)) { it.replace("#", "") }
        }

        return list
    }


    /* held back until the dialog helper it calls (settings.b_2.g, the dialog's default-arguments newInstance, in no file) is in the build; nothing calls it
    fun launchAppByPackage(
        activity: BaseActivity,
        packageKey: Int,
        errorMsgRes: Int,
        btnPositiveTxtRes: Int,
    ) {
        val packageName = activity.getString(packageKey)

        // Package not installed use callback to ask open in google play
        // and install
        // Use explicit intent to open app if installed

        val launchIntent = activity.packageManager.getLaunchIntentForPackage(
            packageName!!
        )

        // A null launch intent means the package is not installed or has no launcher activity. The
        // dialog then offers to open its store listing.
        if (launchIntent == null) {
            // Show msg and if positive clicked open listing in google play
            val dialog = b_2.g(
                RegularBottomTwoOptionsDialog.Companion, // Dialog image
                R.drawable.ic_dialog_bottom_warning_red,  // Title msg
                activity.getString(errorMsgRes),  // Description
                activity.getString(btnPositiveTxtRes),  // Positive button
                R.string.edit_activity_error_insta_positive,  // Negative button
                R.string.dropbox_file_activity_cancel
            )

            dialog.onAccentButtonCallback = {
                openGooglePlayList(
                    packageName,
                    activity
                )
            }

            dialog.show(activity.supportFragmentManager, "")
        } else {
            // App existed on device then open
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            activity.startActivity(launchIntent)
        }

    }
    */

    private fun openGooglePlayList(packageName: String, activity: Activity) {
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    fun colorDifference(colorFirst: String?): Float? {
        val colorSecond = Color.WHITE

        return if (colorFirst != null && colorFirst.startsWith("#")) {
            // Only strings starting with "#" are parsed. Color.parseColor throws on a malformed
            // hex string after the "#".
            val colorInt1 = Color.parseColor(colorFirst)

            val factor1 = abs(Color.red(colorSecond) - Color.red(colorInt1)).toFloat()
            val factor2 = abs(Color.green(colorSecond) - Color.green(colorInt1)) / 100f
            val factor3 = abs(Color.blue(colorSecond) - Color.blue(colorInt1)) / 100f
            // factor4, the alpha difference, is calculated but never used in the result.
            val factor4 = abs(Color.alpha(colorSecond) - Color.alpha(colorInt1))

            val total = factor1

            ((total / 100f) + factor2 + factor3) / 3
        }
        else null
    }

}
