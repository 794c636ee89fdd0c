/*
 * Shows the fragment_ticket_booking layout as is, through LayoutFragment's inflation.
 */
package com.norbenix.bethebest.Fragments;

import com.norbenix.bethebest.R;

public class TicketBooking extends LayoutFragment {

    public TicketBooking() {
        super(R.layout.fragment_ticket_booking);
    }
}
