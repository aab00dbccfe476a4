/*
 * Runs the sign-in screen. It pre-fills email and password from LoggedInUserCache when a stored
 * password exists, checks the form on a throttled login click, and passes a LoginRequest plus the
 * Firebase messaging token to AuthenticationViewModel. The view model's loginPageViewStates stream
 * then swaps the button and progress bar, and on Success it opens MainActivity in a fresh task.
 * The token is fetched asynchronously, so a click before it arrives only updates the cache.
 * onCreate must inject before building the view model and inflate the binding before any listener
 * touches views.
 */
package com.zalvovel.sensor.ui.authentication.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.authentication.model.LoginRequest
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.extenstions.makeClickSpannable
import com.zalvovel.sensor.base.extenstions.startActivityWithFadeInAnimation
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityLoginBinding
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel
import com.zalvovel.sensor.ui.authentication.viewmodel.LoginPageViewState
import com.zalvovel.sensor.ui.main.view.MainActivity
import com.zalvovel.sensor.util.SystemRequirementsChecker
import java.util.regex.Pattern
import javax.inject.Inject
import timber.log.Timber

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    private lateinit var authenticationViewModel: AuthenticationViewModel

    private val emailPattern: Pattern = Patterns.EMAIL_ADDRESS
    /**
     * Set only by a successful token task; stays null until that task completes, or for good if it
     * fails.
     */
    private var deviceToken: String? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<AuthenticationViewModel>

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the ViewModelProvider call and listenToViewEvents, because
        // viewModelFactory and loggedInUserCache are lateinit and would throw if read first.
        SensorApplication.component.inject(this)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authenticationViewModel =
            ViewModelProvider(this, viewModelFactory).get(AuthenticationViewModel::class.java)
        listenToViewEvents()
        listenToViewModel()
        initView()
        setupClick()
        setSpanToRegisterText()
    }

    private fun initView() {
        getNewFCMToken()
    }
    private fun getNewFCMToken() {
        // The listener fires later, on task completion; a failed task returns early and leaves
        // deviceToken null.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            } else {
                deviceToken = task.result.toString()
                Timber.d("getNewFCMToken TOEKN :" + deviceToken.toString())
            }
        }
    }

    private fun listenToViewModel() {
        // States arrive on the main thread, and the subscription is handed to autoDispose.
        autoDispose(authenticationViewModel.loginPageViewStates.subscribeAndObserveOnMainThread {
            when (it) {
                is LoginPageViewState.Success -> {
                    mainActivity()
                }
                is LoginPageViewState.Fail -> {
                    Toast.makeText(this@LoginActivity, it.failMessage, Toast.LENGTH_SHORT).show()
                    // Bringing the button back after a failure lets the user retry.
                    loginButtonVisibility(true)
                }
                LoginPageViewState.Loading -> {
                    loginButtonVisibility(false)
                }
                LoginPageViewState.Finish -> {
                    loginButtonVisibility(true)
                }

            }

        })
    }

    private fun listenToViewEvents() {
        // An empty stored password, which is what unchecking remember-me writes, counts as nothing
        // saved, so no fields are pre-filled.
        if (loggedInUserCache.loggedInUserPassword.isNullOrEmpty().not()) {
            binding.rememberMeCheckBox.isChecked = true
            binding.emailIdEditTextView.setText(loggedInUserCache.loggedInUserEmail ?: "")
            binding.passwordEditTextView.setText(loggedInUserCache.loggedInUserPassword ?: "")
        }

        autoDispose(binding.loginButton.throttleClicks().subscribeAndObserveOnMainThread {
            if (isValidForm(
                    binding.emailIdEditTextView.text.toString(),
                    binding.passwordEditTextView.text.toString()
                )
            ) {
                // The cache is written before login is attempted, so it holds the typed values
                // even if login then fails or no token is available.
                if(binding.rememberMeCheckBox.isChecked) {
                    loggedInUserCache.loggedInUserPassword =
                        binding.passwordEditTextView.text.toString()
                    loggedInUserCache.loggedInUserEmail = binding.emailIdEditTextView.text.toString()
                }else{
                    loggedInUserCache.loggedInUserPassword =""
                    loggedInUserCache.loggedInUserEmail = ""
                }

                authenticationViewModel.login(
                    LoginRequest(
                        binding.emailIdEditTextView.text.toString(),
                        binding.passwordEditTextView.text.toString()
                    ),
                    deviceTokenId = deviceToken ?: return@subscribeAndObserveOnMainThread
                )
            }
        })

        // checkedChanges emits the current state on subscribe, so this runs once at once. With a
        // pre-filled screen it writes back the same values; otherwise it writes empty strings.
        // Later toggles copy whatever the fields hold at that moment.
        autoDispose(binding.rememberMeCheckBox.checkedChanges().subscribeAndObserveOnMainThread { checked ->
            Timber.i(checked.toString())
            if(checked) {
                loggedInUserCache.loggedInUserPassword =
                    binding.passwordEditTextView.text.toString()
                loggedInUserCache.loggedInUserEmail = binding.emailIdEditTextView.text.toString()
            }else{
                loggedInUserCache.loggedInUserPassword = ""
                loggedInUserCache.loggedInUserEmail = ""
            }
        })

        binding.passwordShowCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {

                // Setting inputType can move the caret; setSelection puts it back after the last
                // character in both branches.
                binding.passwordEditTextView.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.passwordEditTextView.setSelection(binding.passwordEditTextView.length())
            } else {
                binding.passwordEditTextView.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.passwordEditTextView.setSelection(binding.passwordEditTextView.length())
            }
        }

    }

    /**
     * Exactly one of the login button and the progress bar is visible at a time.
     */
    private fun loginButtonVisibility(isVisible: Boolean) {
        binding.loginButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    private fun isValidForm(
        email: String,
        password: String
    ): Boolean {
        val emailNotEmpty: Boolean
        if (email.isEmpty()) {
            binding.emailIdEditTextView.error = getString(R.string.enter_email)
            emailNotEmpty = false
        } else {
            // Despite its name, emailNotEmpty is true only when the text matches
            // Patterns.EMAIL_ADDRESS.
            emailNotEmpty = emailPattern.matcher(email).matches()
            if (!emailNotEmpty) {
                binding.emailIdEditTextView.error = getString(R.string.invalid_email_error)
            }
        }
        val passwordNotEmpty: Boolean
        if (password.isEmpty()) {
            binding.passwordEditTextView.error = getString(R.string.enter_password)
            passwordNotEmpty = false
        } else {
            passwordNotEmpty = true
        }

        // Only fields that passed have their errors cleared; a failing field keeps the error just
        // set.
        if (emailNotEmpty) {
            binding.emailIdEditTextView.error = null
        }

        if (passwordNotEmpty) {
            binding.passwordEditTextView.error = null
        }

        return emailNotEmpty && passwordNotEmpty
    }

    private fun setupClick() {
        autoDispose(binding.registerTextView.throttleClicks().subscribe {
        })
        autoDispose(binding.forgotPasswordTextView.throttleClicks().subscribe {
            // Forgot-password is pushed on top of this screen with a slide transition, so back
            // returns here.
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        })
    }
    private fun mainActivity() {
        startActivityWithFadeInAnimation(
            MainActivity.getIntent(this).apply {
                // Clearing the task means back from MainActivity cannot return to the login
                // screen.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
    }
    private fun registerActivity() {
        startActivityWithFadeInAnimation(RegisterActivity.getIntent(this))
    }


    /**
     * Builds the prompt text followed by the clickable register span. LinkMovementMethod is needed
     * for taps on a ClickableSpan to reach its handler.
     */
    private fun setSpanToRegisterText() {
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.do_not_have_account))
        builder.append(termSpan)
        binding.registerTextView.text = builder
        binding.registerTextView.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * A new span is built on each read. Its click opens RegisterActivity, and an
     * ActivityNotFoundException is caught and printed rather than crashing the screen.
     */
    private val termSpan: CharSequence
        get() {
            val spannableString = getString(R.string.register)
            return spannableString.makeClickSpannable(
                {
                    try {
                        registerActivity()
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                },
                ContextCompat.getColor(this, R.color.colorText),
                false,
                isBold = false,
                text = getString(R.string.register)
            )
        }

    override fun onResume() {
        super.onResume()
        // Running in onResume rechecks the requirements every time the screen comes back to the
        // foreground, not just on first creation.
        SystemRequirementsChecker.checkWithDefaultDialogs(this)
    }

    companion object {
        /**
         * A plain explicit intent with no extras or flags; callers add any flags they need.
         */
        fun getIntent(context: Context) = Intent(context, LoginActivity::class.java)
    }
}
