/*
 * Routes LiveData events for a configuration fragment, and the tag fixed at construction chooses
 * the branch. invoke is the observer entry point: tag 2 treats the value as a Boolean loading flag
 * for the refresh button, and every other tag casts the value to a SingleUseEvent and passes it to
 * handle. In handle, tag 0 saves a submitted string and starts the limiter service, tag 1 sends a
 * stop message, and other tags open the logger dialog.
 */
package app.handlers

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.databinding.ActivityLoggerBinding
import app.di.DependencyScope
import app.dialogs.FullWidthDialog
import app.bootstrap.ServiceFactory
import app.repo.LimiterRepository
import app.category.ServerConfig
import app.ipc.MessageType
import app.settings.ServerSettings
import app.ui.SingleUseEvent

// One observer class for several fragment events, chosen by tag.
class ConfigFragmentEventHandler(val fragment: ConfigFragment, val tag: Int) : (Any?) -> Unit {

    fun handle(event: SingleUseEvent<*>) {
        when (tag) {
            0 -> {
                // getContentIfNotHandled gives null for an event that was already consumed, so a
                // repeat delivery skips both the save and the keyboard hiding.
                val value = event.getContentIfNotHandled() as String?
                if (value != null) {
                    try {
                        // Saving needs both a default config and its source, but the limiter
                        // service starts either way. A source that is not a ServerSettings throws
                        // ClassCastException, and the catch below shows it as a toast.
                        val server = fragment.configViewModel.getDefaultConfigLiveData.getValue() as ServerConfig?
                        if (server != null) {
                            val source = server.configSource
                            if (source != null) {
                                val context = fragment.requireContext()
                                (source as ServerSettings).save(context, value)
                            }
                        }
                        ServiceFactory.startLimiterService(
                            fragment.requireContext(),
                            DependencyScope.of(fragment).get(null, LimiterRepository::class, null) as LimiterRepository
                        )
                    } catch (e: Exception) {
                        Toast.makeText(fragment.requireContext(), "Error: " + e.message, Toast.LENGTH_SHORT).show()
                    }
                    // This runs after the try/catch, so the keyboard is hidden whether or not
                    // saving failed. A null binding passes a null window token.
                    val manager = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(fragment.binding?.root?.windowToken, 0)
                }
            }
            1 -> {
                if (!event.handled) {
                    // Consuming the event here means the stop message is sent once per event.
                    event.getContentIfNotHandled()
                    MessageType.MSG_STATE_STOP.send(fragment.requireContext())
                }
            }
            else -> {
                if (!event.handled) {
                    event.getContentIfNotHandled()
                    // A new binding is inflated on every call and tied to the fragment's view
                    // lifecycle owner, so its bindings stop updating once the fragment view is
                    // destroyed.
                    val loggerBinding = ActivityLoggerBinding.inflate(fragment.layoutInflater)
                    loggerBinding.configViewModel = fragment.configViewModel
                    loggerBinding.mainViewModel = fragment.mainViewModel
                    loggerBinding.textViewModel = fragment.textViewModel
                    loggerBinding.setHandler(fragment.appConfigViewModel)
                    loggerBinding.lifecycleOwner = fragment.viewLifecycleOwner
                    // The dialog is created once and reused afterwards.
                    if (fragment.dialog == null) {
                        val dialog = FullWidthDialog(fragment.requireContext())
                        fragment.dialog = dialog
                        dialog.setContentView(loggerBinding.root)
                    }
                    fragment.dialog!!.show()
                    loggerBinding.closeButton.setOnClickListener(PasswordToggleListener(fragment, 2))
                }
            }
        }
    }

    override fun invoke(value: Any?) {
        when (tag) {
            2 -> {
                val finished = value as Boolean
                // false means loading is running, so the button is disabled and the icon spins.
                // true re-enables the button and resets the icon rotation to 0, so the icon does
                // not stay at the angle the cancelled animation reached.
                if (!finished) {
                    fragment.binding?.refreshButton?.isEnabled = false
                    fragment.refreshSpinner.run()
                } else {
                    fragment.binding?.refreshButton?.isEnabled = true
                    fragment.binding?.refreshIcon?.animate()?.cancel()
                    fragment.binding?.refreshIcon?.rotation = 0.0f
                }
            }
            else -> handle(value as SingleUseEvent<*>)
        }
    }
}
