/*
 * Shows the fragment_hotel_reservation layout as is, through LayoutFragment's inflation.
 */
package com.norbenix.bethebest.Fragments;

import com.norbenix.bethebest.R;

public class HotelReservation extends LayoutFragment {

    public HotelReservation() {
        super(R.layout.fragment_hotel_reservation);
    }
}
