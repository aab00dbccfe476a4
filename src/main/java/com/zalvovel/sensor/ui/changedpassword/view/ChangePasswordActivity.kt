package com.zalvovel.sensor.ui.changedpassword.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.authentication.model.UpdateProfileRequest
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityChangePasswordBinding
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel
import com.zalvovel.sensor.ui.authentication.viewmodel.ProfilePageViewState
import com.zalvovel.sensor.util.Utility
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Lets the logged-in user set a new password. The request is the profile update (PUT
 * admin/profile) carrying the new password, its confirmation and the cached name and email.
 */
class ChangePasswordActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AuthenticationViewModel>

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    private lateinit var authenticationViewModel: AuthenticationViewModel
    private lateinit var binding: ActivityChangePasswordBinding

    /**
     * Same rule as on the register screen: a digit, a lower- and an upper-case letter, a symbol, no
     * spaces, at least four characters.
     */
    private val passwordPattern =
        Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9])(?=\\S+$).{4,}$")

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, ChangePasswordActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the view model is created from viewModelFactory.
        SensorApplication.component.inject(this)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authenticationViewModel =
            ViewModelProvider(this, viewModelFactory)[AuthenticationViewModel::class.java]

        initView()
        listenToViewEvents()
        listenToViewModel()
    }

    private fun initView() {
        binding.customToolbar.tvToolbarTitle.text = getString(R.string.change_password)
        autoDispose(binding.customToolbar.backImageView.throttleClicks().subscribe {
            onBackPressed()
        })
    }

    private fun listenToViewEvents() {
        showPasswordToggle(binding.newPasswordShowCheckbox, binding.newPasswordEditTextView)
        showPasswordToggle(binding.confirmPasswordShowCheckbox, binding.confirmPasswordEditTextView)

        autoDispose(binding.saveButton.throttleClicks().subscribeAndObserveOnMainThread {
            val password = binding.newPasswordEditTextView.text.toString()
            val confirmPassword = binding.confirmPasswordEditTextView.text.toString()
            if (isValidForm(password, confirmPassword)) {
                val sensorUser = loggedInUserCache.loggedInUser?.loggedInUser
                if (sensorUser == null) {
                    // Without a cached user there is no name/email to send: the session is gone.
                    onLoggedOutCalled()
                } else {
                    authenticationViewModel.changePassword(
                        UpdateProfileRequest(
                            password = password,
                            passwordConfirmation = confirmPassword,
                            name = sensorUser.name ?: "",
                            email = sensorUser.email
                        )
                    )
                }
            }
        })
    }

    private fun listenToViewModel() {
        autoDispose(authenticationViewModel.changePasswordPageViewStates.subscribeAndObserveOnMainThread {
            when (it) {
                is ProfilePageViewState.Success -> {
                    Utility.toastLong(this, it.successMessage)
                    onBackPressed()
                }
                is ProfilePageViewState.Fail -> {
                    // Only this exact server message ends the session; any other failure is shown.
                    if (it.failMessage == "Unauthenticated.") {
                        onLoggedOutCalled()
                    } else {
                        Utility.toastLong(this, it.failMessage)
                    }
                }
                is ProfilePageViewState.Loading -> {
                    saveButtonVisibility(false)
                }
                is ProfilePageViewState.Finish -> {
                    saveButtonVisibility(true)
                }
            }
        })

        autoDispose(authenticationViewModel.loggedInUserLogout.subscribeAndObserveOnMainThread {
            onLoggedOutCalled()
        })
    }

    /**
     * Both fields must be filled, the new password must follow the password rule and the
     * confirmation must equal it. All errors are shown at once; passing fields are cleared.
     */
    private fun isValidForm(password: String, confirmPassword: String): Boolean {
        var validPassword = true
        var validConfirmPassword = true

        if (password.isEmpty()) {
            binding.newPasswordEditTextView.error = getString(R.string.enter_password)
            validPassword = false
        } else if (!passwordPattern.matcher(password).matches()) {
            binding.newPasswordEditTextView.error = getString(R.string.invalid_password_error)
            validPassword = false
        }

        if (confirmPassword.isEmpty()) {
            binding.confirmPasswordEditTextView.error = getString(R.string.enter_confirm_password)
            validConfirmPassword = false
        } else if (password != confirmPassword) {
            binding.confirmPasswordEditTextView.error = getString(R.string.must_be_same)
            validConfirmPassword = false
        }

        if (validPassword) {
            binding.newPasswordEditTextView.error = null
        }
        if (validConfirmPassword) {
            binding.confirmPasswordEditTextView.error = null
        }
        return validPassword && validConfirmPassword
    }

    /**
     * Same input types as the register screen: visible password when checked, hidden password
     * otherwise. The cursor is put back at the end after each switch.
     */
    private fun showPasswordToggle(checkBox: CheckBox, editText: EditText) {
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            editText.inputType = if (isChecked) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            editText.setSelection(editText.length())
        }
    }

    /**
     * The button and the progress bar always have opposite visibility.
     */
    private fun saveButtonVisibility(isVisible: Boolean) {
        binding.saveButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /* session is no longer valid: clear the local user data and go to the login flow */
    private fun onLoggedOutCalled() {
        loggedInUserCache.clearLoggedInUserLocalPrefs()
        onCalledLoggedActivity()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
