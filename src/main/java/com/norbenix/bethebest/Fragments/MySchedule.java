/*
 * Shows the user's saved schedules in a swipeable list ordered by start time; they are kept as a
 * JSON array of Schedule under key "slist" in the "ScheduleRecords" preferences. On view creation
 * the stored array is parsed with Gson, copied into a mutable list, stripped of entries whose unix
 * time has passed, and sorted ascending. Swiping a row left reveals delete and share buttons.
 * Delete rewrites the stored array and rebuilds the adapter, and share hands the event's text to a
 * chooser. The field aList must stay the list the adapter shows, because menu clicks look rows up
 * in it by position.
 */
package com.norbenix.bethebest.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.norbenix.bethebest.Adapter.ScheduleAdapter;
import com.norbenix.bethebest.R;
import com.norbenix.bethebest.model.Schedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MySchedule extends Fragment
{
    List<Schedule> aList;
    Schedule sobj;
    SwipeMenuListView list;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View rootView=inflater.inflate(R.layout.fragment_schedule,container,false);
       list=rootView.findViewById(R.id.listView1);
        String jsonFavorite = getActivity().getSharedPreferences("ScheduleRecords",Context.MODE_PRIVATE).getString("slist", null);
        final Gson gson=new Gson();
         final Schedule[] favoriteItems = gson.fromJson(jsonFavorite, Schedule[].class);
        // Nothing saved yet yields null
        aList = favoriteItems != null ? Arrays.asList(favoriteItems) : new ArrayList<Schedule>();
        // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList here;
        // updateRecords removes elements and would otherwise throw UnsupportedOperationException.
        aList = new ArrayList<>(aList);
        aList=updateRecords(aList);
        // Sorts ascending by getScheduleUnixTime, e.g. times 300, 100, 200 become 100, 200, 300,
        // so the earliest upcoming event is listed first.
        Collections.sort(aList, new Comparator<Schedule>() {
            @Override
            public int compare(Schedule lhs, Schedule rhs) {

                return lhs.getScheduleUnixTime().compareTo(rhs.getScheduleUnixTime());
            }
        });




        // The creator adds delete first and share second; that order defines the index values 0
        // and 1 handled in the click listener below.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(96, 25,
                        45)));
                // set item width
                deleteItem.setWidth(dpToPx(120));
                // set a icon
                deleteItem.setIcon(R.drawable.delete_icon);
                // add to menu
                menu.addMenuItem(deleteItem);
                // create "share" item
                SwipeMenuItem shareItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                shareItem.setBackground(new ColorDrawable(Color.rgb(96, 25,
                        45)));
                // set item width
                shareItem.setWidth(dpToPx(120));
                // set a icon
                shareItem.setIcon(R.drawable.share_icon);
                // add to menu
                menu.addMenuItem(shareItem);
            }

        };
        list.setMenuCreator(creator);
        ScheduleAdapter adapter = new ScheduleAdapter(getActivity(), R.layout.schedule_item, aList);
        list.setAdapter(adapter);
        list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the button's place within the swipe menu, while position is the row,
                // which is resolved against aList.
                switch (index) {
                    case 0:
                        sobj=aList.get(position);
                        deleteEvent(sobj);
                        break;
                    case 1:
                        sobj=aList.get(position);
                        shareEvent(sobj);
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });
        list.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        return rootView;
    }




/**
 * Removes in place every schedule whose time in seconds is earlier than now and returns the same
 * list, so the caller's list must be mutable; a schedule at exactly the current second is kept.
 */
private   List<Schedule> updateRecords(List<Schedule> aaList) {

        // drop schedules whose time (in unix seconds) has already passed
        for(int i=0;i<aaList.size();i++){
            Schedule obj=aaList.get(i);
            // Milliseconds are divided down to seconds to match the stored unix times, e.g. 5,999
            // ms becomes 5 s.
            long unixTime = System.currentTimeMillis() / 1000L;
            if (obj.getScheduleUnixTime() < unixTime) {

                aaList.remove(obj);
                // Removal shifts the next element into slot i, so i is stepped back to check it;
                // e.g. with past entries at 0 and 1, the second moves to 0 and is examined once i
                // goes from -1 back to 0.
                i--;
            }
        }



        return aaList;
}

    /**
     * Scales by the horizontal physical dpi over the 160 dpi baseline; e.g. 120 dp at xdpi 320
     * gives 120 * 2 = 240 px, rounded to the nearest pixel.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

        /**
         * Works from the stored array rather than the shown list. It reparses the preferences,
         * drops past schedules and removes every entry whose topic matches the clicked one
         * ignoring case, then commits the result. Past entries and any same-topic duplicates
         * therefore leave storage as well.
         */
        private void deleteEvent (Schedule sobj){

            String jsonFavorite = getActivity().getSharedPreferences("ScheduleRecords", Context.MODE_PRIVATE).getString("slist", null);
            final Gson gson = new Gson();
            final Schedule[] favoriteItems = gson.fromJson(jsonFavorite, Schedule[].class);
            List<Schedule> aaList = Arrays.asList(favoriteItems);
            aaList = new ArrayList<Schedule>(aaList);
            aaList=updateRecords(aaList);
            SharedPreferences prefs = getActivity().getSharedPreferences(
                    "ScheduleRecords", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            for(int i=0;i<aaList.size();i++){
                Schedule obj=aaList.get(i);
                if( obj.getScheduleTopic().equalsIgnoreCase(sobj.getScheduleTopic())){

                    aaList.remove(obj);
                    i--;

                    }

                }
            String jsonFavorites = gson.toJson(aaList);
            editor.putString("slist", jsonFavorites);
            // commit writes synchronously, so the stored array is updated before the list is
            // rebuilt.
            editor.commit();
           if(aaList.size()!=0) {
               Collections.sort(aaList, new Comparator<Schedule>() {
                   @Override
                   public int compare(Schedule lhs, Schedule rhs) {

                       return lhs.getScheduleUnixTime().compareTo(rhs.getScheduleUnixTime());
                   }
               });
               // aList is repointed so later menu clicks index into the list this adapter shows.
               aList=aaList;


               ScheduleAdapter adapter = new ScheduleAdapter(getActivity(), R.layout.schedule_item, aaList);
               list.setAdapter(adapter);
           }
            else{
               // With nothing left, an adapter over the empty list clears the rows; aList is not
               // reassigned on this branch.
               ScheduleAdapter adapter = new ScheduleAdapter(getActivity(), R.layout.schedule_item, aaList);
               list.setAdapter(adapter);
           }

            new DialogCommon(getActivity(),"Event Deleted").show();
        }

        /**
         * Builds a plain-text send intent with the topic as subject and with topic, speakers and
         * date separated by blank lines as body, and lets the user pick the target app; any
         * exception, such as no app handling the intent, is only printed.
         */
        private void shareEvent (Schedule sobj){
            try {


                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, sobj.getScheduleTopic());

                i.putExtra(Intent.EXTRA_TEXT, "Let me recomand you this event \n\n" + sobj.getScheduleTopic() + "\n\n" + sobj.getScheduleSpeakers() + "\n\n" + sobj.getScheduleDate());

                startActivity(Intent.createChooser(i, "Share"));


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

}
