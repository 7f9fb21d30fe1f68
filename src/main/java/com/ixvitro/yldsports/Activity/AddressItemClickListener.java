/*
 * Reacts to a tap on an address row by copying that row's address record into six shared fields on
 * the host task, then wiring the row's three text views to save, delete and edit handlers. Each
 * handler is wrapped so that it copies its own row into the host fields again just before it runs.
 * This matters because the fields are shared by every row, and a later tap on another row
 * overwrites them.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Task whose reservedText fields receive the selected row's values and whose activity owns the
     * address list indexed by position.
     */
    final AddressListTask host;


    AddressItemClickListener(AddressListTask addressListTask) {
        this.host = addressListTask;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        TextView see = (TextView) view.findViewById(R.id.see);
        TextView daletetv = (TextView) view.findViewById(R.id.daletetv);
        TextView address_itme = (TextView) view.findViewById(R.id.address_itme);
        fill(position);
        address_itme.setOnClickListener(bind(position, new AddressSaveClickListener(this)));
        daletetv.setOnClickListener(bind(position, new EmptyClickListener(this)));
        see.setOnClickListener(bind(position, new AddressEditListener(this)));
    }

    private void fill(int position) {
        host.reservedText1 = host.activity.addressList.get(position).getAddressId();
        host.reservedText2 = host.activity.addressList.get(position).getUserId();
        host.reservedText3 = host.activity.addressList.get(position).getRecipients();
        host.reservedText4 = host.activity.addressList.get(position).getAddress();
        host.reservedText5 = host.activity.addressList.get(position).getPhoneNumber();
        host.reservedText6= host.activity.addressList.get(position).getZipCode();
    }

    /**
     * Wraps a delegate so the host fields hold this row's values at click time, not those of
     * whichever row was filled last.
     */
    private View.OnClickListener bind(final int position, final View.OnClickListener delegate) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fill(position);
                delegate.onClick(v);
            }
        };
    }
}
