/*
 * Shows a list of peripherals with one selectable row and reports row actions to observers. A
 * caller loads data with updateListInfo, which replaces the list and the chosen index and redraws.
 * A tap on a row's radio button or its row layout stores that row's index, rewrites every item's
 * optionSelected flag through updateSelection and redraws. Edit and remove taps push the row's
 * PeripheralsInfo into subjects that callers read as observables. getSelectedItem reads the choice
 * back by index.
 */
package com.zalvovel.sensor.ui.sensor.view.peripherals

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.peripherals.model.PeripheralsInfo

import io.reactivex.subjects.PublishSubject

class PeripheralsAdapter(var mContext: Context) :
    RecyclerView.Adapter<PeripheralsAdapter.ViewHolder>() {
    /**
     * Set to true by a radio or row tap; nothing in this class clears it.
     */
    var isOnce: Boolean = false
    private var listOfPeripherals: MutableList<PeripheralsInfo> = mutableListOf()

    private val itemClickSubject = PublishSubject.create<PeripheralsInfo>()
    /**
     * hide() gives callers a read-only Observable, so only this adapter can emit on the subject.
     */
    var itemClick = itemClickSubject.hide()

    private val itemClickEditSubject = PublishSubject.create<PeripheralsInfo>()
    var itemClickEdit = itemClickEditSubject.hide()

    private val itemClickDeleteSubject = PublishSubject.create<PeripheralsInfo>()
    var itemClickDelete = itemClickDeleteSubject.hide()

    var itemOnClick: (Int, View) -> Unit = { _: Int, _: View -> }
    /**
     * Index into listOfPeripherals of the chosen row; -1 means none is chosen.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_peripheral_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            val info = listOfPeripherals[position]

            // The checked state comes from the index, not from the item's optionSelected flag, so
            // the radio and the model agree only after updateSelection has run.
            radioDevice.isChecked = selectedPosition == position

            deviceNameTextView.setText(info.device_name)
            // The label is the localized prefix string with the numeric id appended.
            numberTextView.text = mContext.getString(R.string.device_id_dot) + info.id
        }
    }

    // Marks only the item at selectedPosition as optionSelected.
    private fun updateSelection() {
        for (index in listOfPeripherals.indices) {
            listOfPeripherals[index].optionSelected = index == selectedPosition
        }
        // A full redraw is used because two rows change at once: the old choice unchecks and the
        // new one checks.
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var radioDevice: RadioButton = itemView.findViewById(R.id.radioDevice)
        var constrainDevice: ConstraintLayout = itemView.findViewById(R.id.constrainDevice)
        var deviceNameTextView: TextView = itemView.findViewById(R.id.deviceNameTextView)
        var numberTextView: TextView = itemView.findViewById(R.id.numberTextView)
        var editImageView: ImageView = itemView.findViewById(R.id.editImageView)
        var removeImageview: ImageView = itemView.findViewById(R.id.removeImageview)
        var btnSwitchOnOff: ImageView = itemView.findViewById(R.id.btnSwitchOnOff)

        init {
            radioDevice.setOnClickListener {
                isOnce = true
                selectedPosition = adapterPosition
                updateSelection()
            }
            constrainDevice.setOnClickListener {
                isOnce = true
                selectedPosition = adapterPosition
                updateSelection()
            }
            editImageView.setOnClickListener {
                // The item is looked up by the holder's current position, so it matches what the
                // row shows now.
                itemClickEditSubject.onNext(listOfPeripherals[adapterPosition])
            }

            removeImageview.setOnClickListener {
                itemClickDeleteSubject.onNext(listOfPeripherals[adapterPosition])
            }
        }
    }

    override fun getItemCount(): Int {
        return listOfPeripherals.size
    }

    fun updateListInfo(listOfPeripherals: MutableList<PeripheralsInfo>, mSeleced: Int) {
        // The caller's list object is kept, not copied, so updateSelection later changes
        // optionSelected on the caller's items.
        this.listOfPeripherals = listOfPeripherals
        // The index is not checked; with -1 or an out-of-range value no radio is checked and
        // getSelectedItem returns null.
        selectedPosition = mSeleced
        notifyDataSetChanged()
    }

    /**
     * null when no row is chosen (selectedPosition -1).
     */
    fun getSelectedItem(): PeripheralsInfo? {
        // getOrNull returns null for -1 and for any other index outside the list.
        return listOfPeripherals.getOrNull(selectedPosition)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is treated as its own view type, so RecyclerView reuses a holder only for
        // the same position.
        return position
    }
}
