/*
 * Shows one profile menu row (label, icon and an optional counter badge) and reports clicks on it
 * as the bound ProfileItemOption. The constructor inflates the layout and binds it once, so bind
 * can be called right after construction. Each bind call fills the views from the option and
 * subscribes to the row's clicks, which are pushed into a private subject that callers read
 * through itemClick. Those click subscriptions are added to compositeDisposable, which the owner
 * reaches from outside to dispose them.
 */
package com.zalvovel.sensor.ui.profile.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalvovel.sensor.R
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomProfileItemsBinding
import com.zalvovel.sensor.ui.profile.viewmodel.ProfileItemOption
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ProfileItemView(context: Context) : ConstraintLayout(context) {

    private lateinit var menuViewBinding: CustomProfileItemsBinding

    /**
     * Public so the owner of the row can clear or dispose the click subscriptions that bind adds
     * here.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val itemClickSubject: PublishSubject<ProfileItemOption> = PublishSubject.create()
    /**
     * hide() exposes the subject only as an Observable, so callers can listen to clicks but cannot
     * emit into it.
     */
    var itemClick: Observable<ProfileItemOption> = itemClickSubject.hide()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        // Full width and content height, so each row stretches across its parent.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        menuViewBinding = CustomProfileItemsBinding.bind(
            inflate(context, R.layout.custom_profile_items, this)
        )
    }

    @SuppressLint("CheckResult")
    fun bind(menuItemOption: ProfileItemOption, position: Int) {
        // Only the row at position 2 can show a counter. With notificationBadge 3 at position 2 it
        // shows "3". A badge of 0 at position 2, or any badge at another position, hides it.
        if (position == 2) {
            if (menuItemOption.notificationBadge > 0) {
                menuViewBinding.tvCounter.visibility = View.VISIBLE
                menuViewBinding.tvCounter.text = menuItemOption.notificationBadge.toString()
            } else {
                // Both hide branches set GONE explicitly, so a counter shown by an earlier bind
                // does not stay visible after a later one.
                menuViewBinding.tvCounter.visibility = View.GONE
            }
        } else {
            menuViewBinding.tvCounter.visibility = View.GONE
        }


        menuViewBinding.tvProfileName.text = menuItemOption.optionName
        // The logout drawable is the placeholder shown until optionDrawable loads; dontAnimate
        // skips the fade when the image appears.
        Glide.with(context)
            .load(menuItemOption.optionDrawable)
            .apply(
                RequestOptions()
                    .dontAnimate()
                    .placeholder(R.drawable.logout)
            )
            .into(menuViewBinding.ivIcon)

        menuViewBinding.constrainMenu.throttleClicks()
            .subscribe {
                // Emits the option captured by this bind call, not whatever the row holds at click
                // time.
                itemClickSubject.onNext(menuItemOption)
            }.autoDispose(compositeDisposable)
    }
}
