/*
 * Routes LiveData events for the main activity to actions chosen by the tag given at construction,
 * and invoke just forwards each event to handle. Tags 0, 6 and 12 show an error, and tags 7, 13
 * and any unlisted tag show a config update result, both through the activity. The remaining tags
 * start data reloads, build an authentication error dialog, ask for VPN consent or stop the VPN,
 * or open the web view, battery optimisation, APN or radio info screens. Most branches consume the
 * event with getContentIfNotHandled before acting, so each event triggers its action once.
 */
package app.handlers

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.PowerManager
import android.widget.Toast
import app.coroutines.CoroutineLauncher
import app.category.TypedValueRegistry
import app.category.AppTextList
import app.ui.SingleUseEvent
import app.viewmodel.ConfigLoadCoroutine
import app.viewmodel.DialogText
import app.viewmodel.ServerLoadCoroutine
import app.viewmodel.TextLoadCoroutine
import com.quatanix.Credentials
import com.quatanix.presenter.MainActivity
import com.quatanix.presenter.WebViewActivity
import com.gunthercloud.dt2.R

// One observer class for several activity events, chosen by tag.
class MainActivityEventHandler(val activity: MainActivity, val tag: Int) : (SingleUseEvent<*>?) -> Unit {

    fun handle(event: SingleUseEvent<*>?) {
        when (tag) {
            // These tags pass the event, possibly null, straight to the activity without checking
            // handled.
            0 -> activity.showError(event)
            1 -> {
                // Tags 1 to 5 dereference the event with !!, so they expect a non-null event. Here
                // the event stays unconsumed until connectionActive has a value, so a delivery
                // that arrives before that state is known can still act later.
                if (!event!!.handled && activity.mainViewModel.connectionActive.getValue() != null) {
                    event.getContentIfNotHandled()
                    if (activity.mainViewModel.connectionActive.getValue() == true) {
                        activity.mainViewModel.connectionActive.observeForever(VpnPermissionObserver(1, activity))
                    }
                }
            }
            2 -> {
                if (!event!!.handled) {
                    event.getContentIfNotHandled()
                    activity.textViewModel.texts.observeForever(VpnPermissionObserver(0, activity))
                    // Each of the three loaders follows the same order: clear the loading flag,
                    // then launch its coroutine in the view model's own scope with the user id as
                    // key.
                    val textViewModel = activity.textViewModel
                    // A null user id becomes an empty key before each loader starts.
                    val textKey = Credentials.userId ?: ""
                    textViewModel.loading.setValue(false)
                    CoroutineLauncher.launch(
                        CoroutineLauncher.scopeOf(textViewModel), null,
                        TextLoadCoroutine(textViewModel, textKey, null), 3
                    )
                    val configViewModel = activity.configViewModel
                    val configKey = Credentials.userId ?: ""
                    configViewModel.loading.setValue(false)
                    CoroutineLauncher.launch(
                        CoroutineLauncher.scopeOf(configViewModel), null,
                        ConfigLoadCoroutine(configViewModel, configKey, null), 3
                    )
                    val serverViewModel = activity.serverViewModel
                    val serverKey = Credentials.userId ?: ""
                    serverViewModel.loading.setValue(false)
                    CoroutineLauncher.launch(
                        CoroutineLauncher.scopeOf(serverViewModel), null,
                        ServerLoadCoroutine(serverViewModel, serverKey, null), 3
                    )
                    activity.mainViewModel.reload(activity.configViewModel, activity.textViewModel, activity.serverViewModel)
                }
            }
            3 -> {
                if (!event!!.handled) {
                    event.getContentIfNotHandled()
                    val texts = activity.textViewModel.texts.getValue() as AppTextList? ?: AppTextList(ArrayList<Any>())
                    val mainViewModel = activity.mainViewModel
                    // The fallback strings apply inside find, also while no text list is loaded yet.
                    val title = texts.findOrDefault("LBL_AUTHENTICATION_FAILED", activity.getString(R.string.auth_error_title))
                    val message = texts.findOrDefault("LBL_AUTHENTICATION_FAILED_TEXT", activity.getString(R.string.auth_error_message))
                    // The dialog is delivered as a new SingleUseEvent on messageError, so whatever
                    // observes that LiveData shows it once.
                    mainViewModel.messageError.setValue(SingleUseEvent(DialogText(title.value, message.value)))
                }
            }
            4 -> {
                if (!event!!.handled) {
                    // A true payload means the VPN should stop; false or null goes on to preparing
                    // it.
                    if (event.getContentIfNotHandled() as Boolean? == true) {
                        activity.serverViewModel.stopVpnEvent.setValue(SingleUseEvent(null))
                    } else {
                        // VpnService.prepare returns an Intent while the user has not yet granted
                        // VPN consent and null once consent is granted. The session is therefore
                        // reset directly only in the already-granted case.
                        val intent = VpnService.prepare(activity)
                        if (intent != null) {
                            activity.intentLauncher.launch(intent)
                        } else {
                            activity.resetSession()
                        }
                    }
                }
            }
            5 -> {
                if (!event!!.handled) {
                    // The event is consumed only when the config list holds an APP_WEB_VIEW value.
                    // Before the config loads, the event stays pending, so a later delivery can
                    // still open the web view.
                    val config = activity.configViewModel.configListLiveData.getValue() as TypedValueRegistry?
                    val webViewUrl = if (config != null) config.find("APP_WEB_VIEW").value as String? else null
                    if (webViewUrl != null) {
                        event.getContentIfNotHandled()
                        activity.startActivity(
                            Intent(activity, WebViewActivity::class.java),
                            ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_left, R.anim.slide_out_right)
                                .toBundle()
                        )
                    }
                }
            }
            6 -> activity.showError(event)
            7 -> MainActivity.showConfigUpdateResult(activity, event)
            8 -> {
                if (event != null && !event.handled) {
                    event.getContentIfNotHandled()
                    // isIgnoringBatteryOptimizations exists from API 23, so older devices skip
                    // this step. The request screen opens only while the app is not yet exempt.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val intent = Intent()
                        val packageName = activity.packageName
                        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                            intent.action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
                            intent.data = Uri.parse("package:$packageName")
                            activity.startActivity(intent)
                        }
                    }
                }
            }
            9 -> {
                if (event != null && !event.handled) {
                    event.getContentIfNotHandled()
                    activity.startActivity(ApnSettingsIntent())
                }
            }
            10 -> {
                if (event != null && !event.handled) {
                    event.getContentIfNotHandled()
                    try {
                        // Any failure to start the screen, such as the activity not existing on
                        // the device, is caught and shown as a toast.
                        val intent = Intent("android.intent.action.MAIN")
                        // A new task is needed because the start goes through the application
                        // context.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        val settingsPackage: String
                        val settingsClass: String
                        // The radio info screen moved to the phone app after API 29.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                            settingsPackage = "com.android.settings"
                            settingsClass = "com.android.settings.RadioInfo"
                        } else {
                            settingsPackage = "com.android.phone"
                            settingsClass = "com.android.phone.settings.RadioInfo"
                        }
                        intent.setClassName(settingsPackage, settingsClass)
                        activity.applicationContext.startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            11 -> {
                // This is true for a null event as well as an unhandled one, so a null event still
                // opens the web view with a null URL extra.
                if (!(event != null && event.handled)) {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("URL", event?.getContentIfNotHandled() as String?)
                    activity.startActivity(
                        intent,
                        ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_left, R.anim.slide_out_right)
                            .toBundle()
                    )
                }
            }
            12 -> activity.showError(event)
            // Tag 13 and every tag outside 0 to 12 take this same path.
            13 -> MainActivity.showConfigUpdateResult(activity, event)
            else -> MainActivity.showConfigUpdateResult(activity, event)
        }
    }

    override fun invoke(event: SingleUseEvent<*>?) {
        handle(event)
    }
}
