/*
 * Runs a password-reset screen: the user enters an email, and the request goes to the view model
 * only if the address passes local checks. onCreate must inject dependencies before the view model
 * is built, then wires the toolbar, the send button and the view-state stream. Each Rx
 * subscription is handed to autoDispose. The view model's states drive toasts, swap the send
 * button with a progress bar, and close the screen on success.
 */
package com.zalvovel.sensor.ui.authentication.view

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast
import com.zalvovel.sensor.R
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityForgotPasswordBinding
import com.zalvovel.sensor.databinding.CustomToolbarBinding
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel
import com.zalvovel.sensor.ui.authentication.viewmodel.ForgotPasswordPageViewState
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class ForgotPasswordActivity: BaseActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<AuthenticationViewModel>
    private lateinit var authenticationViewModel: AuthenticationViewModel
    private lateinit var binding: ActivityForgotPasswordBinding
    private val emailPattern = Patterns.EMAIL_ADDRESS
    private lateinit var bindingNavigationView: CustomToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SensorApplication.component.inject(this)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        bindingNavigationView = CustomToolbarBinding.bind(binding.root)
        setContentView(binding.root)
        authenticationViewModel =
            ViewModelProvider(this, viewModelFactory)[AuthenticationViewModel::class.java]
        listenToViewEvents()
        listenToViewModel()
        initView()
    }

    private fun initView() {
        bindingNavigationView.tvToolbarTitle.text = getString(R.string.forgot_password)
        autoDispose(bindingNavigationView.backImageView.throttleClicks()
            .subscribe{
                onBackPressed()
            })
    }

    private fun listenToViewModel() {
        // Success shows a toast and closes the screen; Fail shows a toast and restores the button;
        // Loading shows the spinner; Finish restores the button; any other state is ignored.
        autoDispose(authenticationViewModel.forgotPasswordPageViewStates
            .subscribeAndObserveOnMainThread {
                if(it is ForgotPasswordPageViewState.Success){
                    Toast.makeText(
                        this, it.successMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                    onBackPressed()
                }else if (it is ForgotPasswordPageViewState.Fail){
                    Toast.makeText(
                        this,
                        it.failMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                    sendButtonVisibility(true)
                }else if(it == ForgotPasswordPageViewState.Loading){
                    sendButtonVisibility(false)
                }else if(it == ForgotPasswordPageViewState.Finish){
                    sendButtonVisibility(true)
                }
            })
    }

    private fun listenToViewEvents() {
        autoDispose(binding.sendNowButton.throttleClicks()
            .subscribeAndObserveOnMainThread {
                // The form is validated before the view model is called, so an invalid address
                // never triggers a request.
                if (isValidForm(binding.emailIdEditTextView.text.toString())) {
                    authenticationViewModel.forgotPassword(binding.emailIdEditTextView.text.toString())
                }
            })
    }

    private fun sendButtonVisibility(isVisible: Boolean){
        // The button and the progress bar are always opposite: true shows the button and hides the
        // spinner.
        binding.sendNowButton.visibility = if(isVisible) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if(isVisible) View.GONE else View.VISIBLE
    }

    private fun isValidForm(email: String): Boolean {
        var valid = false
        if (email.isEmpty()) {
            binding.emailIdEditTextView.error = getString(R.string.enter_email)
        } else if (!emailPattern.matcher(email).matches()) {
            binding.emailIdEditTextView.error = getString(R.string.invalid_email_error)
        } else {
            valid = true
        }

        // A previous error is cleared only once the address is valid.
        if (valid) {
            binding.emailIdEditTextView.error = null
        }
        return valid
    }

    /**
     * The toolbar back arrow and a successful reset also close the screen through this method.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
