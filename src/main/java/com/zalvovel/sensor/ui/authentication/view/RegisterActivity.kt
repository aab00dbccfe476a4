/*
 * Runs the registration screen. It reads the name, email, password and confirmation fields, checks
 * them locally, and passes a RegisterRequest to AuthenticationViewModel. It then follows the view
 * model's RegisterPageViewState stream: on success it shows a toast and leaves, and on failure it
 * brings the button back. onCreate injects dependencies, builds the bindings and gets the view
 * model before wiring listeners, because both listener methods read those lateinit fields. Every
 * Rx subscription goes through autoDispose. The toolbar arrow and the login link both go back with
 * a slide animation.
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
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.model.RegisterRequest
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.extenstions.makeClickSpannable
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityRegisterBinding
import com.zalvovel.sensor.databinding.CustomToolbarBinding
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel
import com.zalvovel.sensor.ui.authentication.viewmodel.RegisterPageViewState
import java.util.regex.Pattern
import javax.inject.Inject
import okhttp3.MultipartBody

class RegisterActivity : BaseActivity() {

    /**
     * Object of Authentication ViewModel
     */
    private lateinit var authenticationViewModel: AuthenticationViewModel

    /**
     * Create View Factory
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<AuthenticationViewModel>

    /**
     * This is the ViewBinding Object which generates a binding
     * class for this layout file automatically
     */
    private lateinit var binding: ActivityRegisterBinding

    /**
     * This is the ViewBinding Object which generates a binding
     * class for this layout file automatically
     */
    private lateinit var bindingToolbarBinding: CustomToolbarBinding

    private var imageBody: MultipartBody.Part? = null

    companion object {
        /**
         * Builds an explicit intent for this screen, which callers pass to startActivity.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, RegisterActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        SensorApplication.component.inject(this)

        // This is the ViewBinding Object which generates a binding
        // class for this layout file automatically
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        // Looks up the toolbar views inside the registration layout's root, so the toolbar's ids
        // must exist in that inflated hierarchy.
        bindingToolbarBinding = CustomToolbarBinding.bind(binding.root)
        setContentView(binding.root)

        bindingToolbarBinding.tvToolbarTitle.text = getString(R.string.register)
        // ViewModelProvider keeps one instance per activity scope, so a configuration change
        // reuses the same view model and its pending state stream.
        authenticationViewModel = ViewModelProvider(this, viewModelFactory)[AuthenticationViewModel::class.java]

        //disposable onBack
        autoDispose(bindingToolbarBinding.backImageView.throttleClicks().subscribe {
            @Suppress("DEPRECATION")
            onBackPressed()
            // Called after onBackPressed so the finishing transition slides left instead of using
            // the default animation.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        })

        listenToViewEvents()
        listenToViewModel()

        setSpanToLoginText()
    }

    /*
* Events from UI
* */
    private fun listenToViewEvents() {

        //password showing using checkbox
        binding.passwordShowCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Changing inputType resets the cursor, so setSelection moves it back to the end
                // of the typed text. The same happens in the hidden branch.
                binding.passwordEditTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.passwordEditTextView.setSelection(binding.passwordEditTextView.length())
            } else {
                binding.passwordEditTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.passwordEditTextView.setSelection(binding.passwordEditTextView.length())
            }
        }

        //confirm password showing using checkbox
        binding.confirmPasswordShowCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.confirmPasswordEditTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.confirmPasswordEditTextView.setSelection(binding.confirmPasswordEditTextView.length())
            } else {
                binding.confirmPasswordEditTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.confirmPasswordEditTextView.setSelection(binding.confirmPasswordEditTextView.length())
            }
        }

        // On each throttled click the current field texts are checked first, and the request is
        // built only when isValidForm returns true. The fields are read again for the request, so
        // both reads see the same text.
        autoDispose(binding.registerButton.throttleClicks().subscribeAndObserveOnMainThread {
            if (isValidForm(
                    userName = binding.userNameEditTextView.text.toString(),
                    email = binding.emailIdEditTextView.text.toString(),
                    password = binding.passwordEditTextView.text.toString(),
                    confirmPassword = binding.confirmPasswordEditTextView.text.toString()
                )
            ) {
                authenticationViewModel.registerUser(
                    registerUser = RegisterRequest(
                        name = binding.userNameEditTextView.text.toString(),
                        email = binding.emailIdEditTextView.text.toString(),
                        password = binding.passwordEditTextView.text.toString(),
                        passwordConfirmation = binding.confirmPasswordEditTextView.text.toString()
                    )
                )
            }
        })
    }

    /*
 * Events from ViewModel
 * */
    private fun listenToViewModel() {
        // Loading hides the button and shows the progress bar, which blocks repeat submits. Fail
        // and Finish bring the button back. Success shows the server message and closes the
        // screen, so nothing needs restoring.
        autoDispose(authenticationViewModel.registerPageViewStates.subscribeAndObserveOnMainThread {
            when (it) {
                is RegisterPageViewState.Success -> {
                    Toast.makeText(this, it.successMessage, Toast.LENGTH_SHORT).show()
                    @Suppress("DEPRECATION")
                    onBackPressed()
                }
                is RegisterPageViewState.Fail -> {
                    Toast.makeText(this, it.failMessage, Toast.LENGTH_SHORT).show()
                    registerButtonVisibility(true)
                }
                RegisterPageViewState.Loading -> {
                    registerButtonVisibility(false)
                }
                RegisterPageViewState.Finish -> {
                    registerButtonVisibility(true)

                }
            }
        })
    }

    /**
     * The two views are always opposite: true shows the button and hides the progress bar, and
     * false does the reverse.
     */
    private fun registerButtonVisibility(isVisible: Boolean){
        binding.registerButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Android's built-in email regex, used only after the empty check passes.
     */
    private val emailPattern = Patterns.EMAIL_ADDRESS
    /**
     * Needs at least one digit, one lowercase letter, one uppercase letter and one
     * non-alphanumeric character, with no whitespace and a minimum length of 4. For example "Ab1!"
     * matches, "abc1!" fails for lack of an uppercase letter, and "Ab1 !" fails because of the
     * space.
     */
    private val passwordPattern =
        Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9])(?=\\S+$).{4,}$")
    private val namePattern = Pattern.compile("^[a-zA-Z ]+$")

    private fun isValidForm(
        userName: String,
        email: String,
        password: String,
        confirmPassword: String
    ): Boolean {
        // Each flag starts true and only its own check can clear it. No check returns early, so
        // every invalid field shows its error after one click.
        var validName = true
        var validEmail = true
        var validPassword = true
        var validConfirmPassword = true
        // The name is only checked for emptiness here, so any non-empty text passes this step.
        if (userName.isEmpty()) {
            binding.userNameEditTextView.error = getString(R.string.enter_user_name)
            validName = false
        }

        if (email.isEmpty()) {
            binding.emailIdEditTextView.error = getString(R.string.enter_email)
            validEmail = false
        }else if (!emailPattern.matcher(email).matches()) {
            binding.emailIdEditTextView.error = getString(R.string.invalid_email_error)
            validEmail = false
        }
        if (password.isEmpty()) {
            binding.passwordEditTextView.error = getString(R.string.enter_password)
            validPassword = false
        }else if (!passwordPattern.matcher(password).matches()) {
            binding.passwordEditTextView.error = getString(R.string.invalid_password_error)
            validPassword = false
        }
        if (confirmPassword.isEmpty()) {
            binding.confirmPasswordEditTextView.error = getString(R.string.enter_confirm_password)
            validConfirmPassword = false
        }else if(password != confirmPassword){
            binding.confirmPasswordEditTextView.error = getString(R.string.must_be_same)
            validConfirmPassword = false
        }

        // Clears old error messages from an earlier click for fields that now pass. Fields that
        // failed keep the error just set.
        if (validName) {
            binding.userNameEditTextView.error = null
        }
        if (validEmail) {
            binding.emailIdEditTextView.error = null
        }
        if (validPassword) {
            binding.passwordEditTextView.error = null
        }
        if (validConfirmPassword) {
            binding.confirmPasswordEditTextView.error = null
        }
        // The agreement box is checked only when all four fields pass, so its toast never stacks
        // on field errors. It is still needed for a true result.
        var validCheckBox = false
        if (validEmail && validPassword && validName && validConfirmPassword) {
            if (binding.agreeCheckBox.isChecked) {
                validCheckBox = true
            } else {
                Toast.makeText(this, getString(R.string.agree_message), Toast.LENGTH_LONG).show()
            }
        }

        return validEmail && validPassword && validName && validConfirmPassword && validCheckBox
    }

    /*
    * Account Already Sign Up
    * In-Order to set the Span to the Login text
    * */
    private fun setSpanToLoginText() {
        // Joins the plain prompt text with a clickable login span in one CharSequence.
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.already_account))
        builder.append(getTermSpan())
        binding.loginTextView.text = builder
        // LinkMovementMethod is needed for the TextView to send taps to the ClickableSpan. Without
        // it the login text would not respond.
        binding.loginTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    /*
   * In-order to set the Click listener
   * the Clicking of Login text,
   * and go back to the Login page
   * */
    private fun getTermSpan(): CharSequence {
        // The lambda runs when the span is tapped. It goes back to the previous screen with the
        // same slide animation as the toolbar arrow, and the text is colored with colorText.
        val login = getString(R.string.login)
        return login.makeClickSpannable(
            {
                try {
                    @Suppress("DEPRECATION")
                    onBackPressed()
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            },
            ContextCompat.getColor(this, R.color.colorText),
            false,
            false,
            getString(R.string.login)
        )
    }
}
