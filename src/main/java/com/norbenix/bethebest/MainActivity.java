/*
 * Hosts one content area, frame_container, and swaps a new fragment into it from three entry
 * points: drawer taps (onNavigationItemSelected), the two toolbar actions (onOptionsItemSelected)
 * and the public methods one to four. Each switch follows the same steps. It sets the custom
 * toolbar title and shows or hides the action_Home and action_social items. It then queues a pop
 * of every back-stack entry and replaces the container without adding a back-stack entry.
 * headerMenu is shared state set in onCreateOptionsMenu, so every switch depends on the options
 * menu already existing. My Schedule opens only when the schedule list saved in preferences is
 * non-empty; otherwise a dialog is shown.
 */
package com.norbenix.bethebest;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norbenix.bethebest.Fragments.AboutUsFragment;
import com.norbenix.bethebest.Fragments.ContactFragment;
import com.norbenix.bethebest.Fragments.DialogCommon;
import com.norbenix.bethebest.Fragments.EventFragment;
import com.norbenix.bethebest.Fragments.ExhibitorFragment;
import com.norbenix.bethebest.Fragments.FragmentHome;
import com.norbenix.bethebest.Fragments.HotelReservation;
import com.norbenix.bethebest.Fragments.MySchedule;
import com.norbenix.bethebest.Fragments.NotificationFragment;
import com.norbenix.bethebest.Fragments.SearchEventFragment;
import com.norbenix.bethebest.Fragments.SociallWall;
import com.norbenix.bethebest.Fragments.SpeakerFragment;
import com.norbenix.bethebest.Fragments.TicketBooking;
import com.norbenix.bethebest.model.Schedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener {
	/**
	 * Public and static, so it can be read without an instance; it is not final, so an assignment
	 * anywhere changes it for every reader.
	 */
	public static String BASE_URL = "https://api.knackhq.com/v1/objects/";
	/**
	 * Captured in onCreateOptionsMenu and null until then; every screen switch calls findItem on
	 * it, so those switches need the options menu to exist first.
	 */
	public Menu headerMenu;
	/**
	 * Drawer view set in onCreate, where its icon tint is cleared and its first item is checked.
	 */
	public NavigationView nav;
	/**
	 * Custom toolbar title view that setToolbarTitle writes to.
	 */
	public TextView textViewTitle;
	/**
	 * Set by the first back press made while the drawer is closed; nothing in this class clears
	 * it, so every later such press reaches the default back handling.
	 */
	boolean doubleBackToExitPressedOnce = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// The title is shown through the toolbar_title TextView instead, written by setToolbarTitle.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		textViewTitle = findViewById(R.id.toolbar_title);
		nav = findViewById(R.id.nav_view);

		// Passing null removes the drawer's default icon tint, so each menu icon keeps its own
		// colours.
		nav.setItemIconTintList(null);
		// Checks the first drawer entry to match the FragmentHome committed below.
		nav.getMenu().getItem(0).setChecked(true);
		// setNavigationBarColor exists only from API 21 (Lollipop), so older devices keep their
		// default bar colour.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setNavigationBarColor(getResources().getColor(R.color.navigationBarColor));
		}

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		FragmentHome fh = new FragmentHome();
		// replace with no addToBackStack, so the first screen leaves no back-stack entry.
		ft.replace(R.id.frame_container,fh);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.commit();

		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// The toggle draws the drawer icon in the toolbar and opens or closes the drawer from it;
		// the two strings describe the open and closed states for accessibility.
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);
		// Sets the icon to match the drawer's current state; without it the icon can start out of
		// step with the drawer.
		toggle.syncState();
		// The listener routes drawer clicks to onNavigationItemSelected.
		nav.setNavigationItemSelectedListener(this);


	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// An open drawer takes the back press and is only closed, leaving the screen and the exit
		// flag unchanged.
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			// Cancels any Volley requests tagged with this activity; Volley does not deliver
			// responses for cancelled requests.
			VolleyApplication.getInstance().getRequestQueue().cancelAll(MainActivity.this);

			// Example with the drawer closed: the first press only sets the flag and stays on
			// screen; the second press calls the default handler, which pops a fragment back-stack
			// entry if there is one and otherwise finishes the activity.
			if (doubleBackToExitPressedOnce) {
				super.onBackPressed();
			} else
				doubleBackToExitPressedOnce = true;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Kept so the navigation code can later show or hide action_Home and action_social;
		// returning true makes the menu display.
		headerMenu = menu;
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Home hides its own action and shows the social one, then clears the back stack and loads
		// a new FragmentHome.
		if (id == R.id.action_Home) {
			headerMenu.findItem(R.id.action_social).setVisible(true);
			headerMenu.findItem(R.id.action_Home).setVisible(false);
			setToolbarTitle("Home");
			FragmentManager fm = getSupportFragmentManager();
			// popBackStack only queues the pop, so the count in the condition stays the same
			// during the loop and one pop is queued per entry. With 2 entries, i = 0 and 1 queue
			// two pops, and these run before the replace committed after them.
			for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
				fm.popBackStack();
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			FragmentHome fh = new FragmentHome();
			ft.replace(R.id.frame_container,fh);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();
			return true;
		}
		else  if (id == R.id.action_social) {
			headerMenu.findItem(R.id.action_social).setVisible(false);
			headerMenu.findItem(R.id.action_Home).setVisible(true);
			setToolbarTitle("Social Feed");
			FragmentManager fm = getSupportFragmentManager();
			for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
				fm.popBackStack();
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			SociallWall sw = new SociallWall();
			ft.replace(R.id.frame_container,sw);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();
		// Only the empty My Schedule path sets this to false.
		boolean selected = true;

		// Home is the one drawer screen that hides action_Home, and Social Feed is the one that
		// hides action_social; every other drawer screen shows both.
		if (id == R.id.nav_home) {
			headerMenu.findItem(R.id.action_social).setVisible(true);
			headerMenu.findItem(R.id.action_Home).setVisible(false);
			setToolbarTitle("Home");
			FragmentManager fm = getSupportFragmentManager();
			for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
				fm.popBackStack();
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			FragmentHome fh = new FragmentHome();
			ft.replace(R.id.frame_container,fh);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();
		} else if (id == R.id.nav_speaker){
			setToolbarTitle("Speakers");
			headerMenu.findItem(R.id.action_social).setVisible(true);
			headerMenu.findItem(R.id.action_Home).setVisible(true);

			FragmentManager fm = getSupportFragmentManager();
			for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
				fm.popBackStack();
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			// Every branch builds a new fragment instance, so reopening a screen starts from a new
			// fragment, not the one shown before.
			SpeakerFragment sp = new SpeakerFragment();
			ft.replace(R.id.frame_container,sp);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();

		}
		else if (id == R.id.nav_events) {
			headerMenu.findItem(R.id.action_social).setVisible(true);
			headerMenu.findItem(R.id.action_Home).setVisible(true);
			setToolbarTitle("Events Schedule");
			FragmentManager fm = getSupportFragmentManager();
			for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
				fm.popBackStack();
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			EventFragment ef = new EventFragment();
			ft.replace(R.id.frame_container,ef);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();

		}
		else if (id == R.id.nav_event_search) {
			headerMenu.findItem(R.id.action_Home).setVisible(true);
			headerMenu.findItem(R.id.action_social).setVisible(true);
			setToolbarTitle("Events Search");
			FragmentManager fm = getSupportFragmentManager();
			for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
				fm.popBackStack();
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			SearchEventFragment sef = new SearchEventFragment();
			ft.replace(R.id.frame_container,sef);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();

		}
		else if (id == R.id.nav_exibitor) {
			headerMenu.findItem(R.id.action_social).setVisible(true);
			headerMenu.findItem(R.id.action_Home).setVisible(true);
			setToolbarTitle("Exhibitor Info");
			FragmentManager fm = getSupportFragmentManager();
			for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
				fm.popBackStack();
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ExhibitorFragment ef = new ExhibitorFragment();
			ft.replace(R.id.frame_container,ef);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();

		}
		else if (id == R.id.nav_social_wall) {
			headerMenu.findItem(R.id.action_social).setVisible(false);
			headerMenu.findItem(R.id.action_Home).setVisible(true);
			setToolbarTitle("Social Feed");
			FragmentManager fm = getSupportFragmentManager();
			for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
				fm.popBackStack();
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			SociallWall sw = new SociallWall();
			ft.replace(R.id.frame_container,sw);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();

		}
		else if (id == R.id.nav_hotel) {
			setToolbarTitle("Hotel Reservations");
			headerMenu.findItem(R.id.action_social).setVisible(true);
			headerMenu.findItem(R.id.action_Home).setVisible(true);
			FragmentManager fm = getSupportFragmentManager();
			for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
				fm.popBackStack();
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			HotelReservation hr = new HotelReservation();
			ft.replace(R.id.frame_container,hr);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();

		}
		else if (id == R.id.nav_booking) {
			headerMenu.findItem(R.id.action_Home).setVisible(true);
			headerMenu.findItem(R.id.action_social).setVisible(true);
			setToolbarTitle("Registration");
			FragmentManager fm = getSupportFragmentManager();
			for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
				fm.popBackStack();
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			TicketBooking tb = new TicketBooking();
			ft.replace(R.id.frame_container,tb);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();
		}
		else if (id == R.id.nav_schedule) {
			// The schedule is read as a JSON array of Schedule stored under key slist in the
			// private ScheduleRecords preferences; Gson turns it back into an array.
			SharedPreferences mPrefs2 = getSharedPreferences("ScheduleRecords", Context.MODE_PRIVATE);
			String jsonFavorite = mPrefs2.getString("slist", null);
			Gson gso = new Gson();
			Schedule[] favoriteItems = gso.fromJson(jsonFavorite,Schedule[].class);
			// Nothing saved yet yields null
			List<Schedule> aList = favoriteItems != null ? Arrays.asList(favoriteItems) : new ArrayList<Schedule>();

			// Example: slist holding "[]" parses to an empty array of size 0, so the dialog path
			// runs just as it does for a missing key.
			if(aList.size()!=0){
				headerMenu.findItem(R.id.action_Home).setVisible(true);
				headerMenu.findItem(R.id.action_social).setVisible(true);
				setToolbarTitle("My Schedule");
				FragmentManager fm = getSupportFragmentManager();
				for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
					fm.popBackStack();
				}
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				MySchedule ms = new MySchedule();
				ft.replace(R.id.frame_container,ms);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				ft.commit();
			}else {
				// On this path the current fragment, the title and the toolbar items all stay as
				// they were.
				DialogCommon dialogCommon = new DialogCommon(MainActivity.this,"You Should have At Lease One Event In Your Schedule");
				dialogCommon.show();
				selected = false;
			}
		}
		else if (id == R.id.nav_notofication) {
			headerMenu.findItem(R.id.action_Home).setVisible(true);
			headerMenu.findItem(R.id.action_social).setVisible(true);
			setToolbarTitle("Notifications");
			FragmentManager fm = getSupportFragmentManager();
			for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
				fm.popBackStack();
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			NotificationFragment nf = new NotificationFragment();
			ft.replace(R.id.frame_container,nf);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();
		}
		else if (id == R.id.nav_contact) {
			headerMenu.findItem(R.id.action_Home).setVisible(true);
			headerMenu.findItem(R.id.action_social).setVisible(true);
			setToolbarTitle("Contact");
			FragmentManager fm = getSupportFragmentManager();
			for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
				fm.popBackStack();
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ContactFragment cf = new ContactFragment();
			ft.replace(R.id.frame_container,cf);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();
		}
		else if (id == R.id.nav_about) {
			headerMenu.findItem(R.id.action_Home).setVisible(true);
			headerMenu.findItem(R.id.action_social).setVisible(true);
			setToolbarTitle("About Us");
			FragmentManager fm = getSupportFragmentManager();
			for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
				fm.popBackStack();
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			AboutUsFragment au = new AboutUsFragment();
			ft.replace(R.id.frame_container,au);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();
		}

		// Runs for every id. Returning true marks the tapped item as selected in the drawer; a
		// My Schedule tap with nothing saved returns false, as its screen is not shown.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return selected;
	}

		/**
		 * Needs textViewTitle, which onCreate sets; every screen switch sets its title through
		 * here.
		 */
		private void setToolbarTitle(String title) {
		textViewTitle.setText(title);
	}
	/**
	 * one to four are public, return void and take a View, the signature Android's android:onClick
	 * layout attribute requires. Each repeats the steps of a drawer branch but neither checks a
	 * drawer item nor closes the drawer.
	 */
	public void one(View v){

		setToolbarTitle("Speakers");
		headerMenu.findItem(R.id.action_social).setVisible(true);
		headerMenu.findItem(R.id.action_Home).setVisible(true);
		FragmentManager fm = getSupportFragmentManager();
		for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
			fm.popBackStack();
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		SpeakerFragment sp = new SpeakerFragment();
		ft.replace(R.id.frame_container,sp);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.commit();
	}

	/**
	 * Same steps as the drawer's Events branch.
	 */
	public void two(View v) {
		setToolbarTitle("Events Schedule");
		headerMenu.findItem(R.id.action_social).setVisible(true);
		headerMenu.findItem(R.id.action_Home).setVisible(true);
		FragmentManager fm = getSupportFragmentManager();
		for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
			fm.popBackStack();
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		EventFragment ef = new EventFragment();
		ft.replace(R.id.frame_container,ef);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.commit();

	}
	/**
	 * Same steps as the drawer's Notifications branch, with the title "Notification".
	 */
	public void three(View v) {
		setToolbarTitle("Notification");
		headerMenu.findItem(R.id.action_social).setVisible(true);
		headerMenu.findItem(R.id.action_Home).setVisible(true);
		FragmentManager fm = getSupportFragmentManager();
		for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
			fm.popBackStack();
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		NotificationFragment nf = new NotificationFragment();
		ft.replace(R.id.frame_container,nf);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.commit();
	}

	/**
	 * Same saved-schedule check as the drawer's My Schedule branch; with no entries it only shows
	 * the dialog.
	 */
	public void four(View v) {
		SharedPreferences mPrefs2 = getSharedPreferences("ScheduleRecords", Context.MODE_PRIVATE);
		String jsonFavorite = mPrefs2.getString("slist", null);
		Gson gso = new Gson();
		Schedule[] favoriteItems = gso.fromJson(jsonFavorite,Schedule[].class);
		// Nothing saved yet yields null
		List<Schedule> aList = favoriteItems != null ? Arrays.asList(favoriteItems) : new ArrayList<Schedule>();

		if(aList.size()!=0){
			setToolbarTitle("My Schedule");
			headerMenu.findItem(R.id.action_social).setVisible(true);
			headerMenu.findItem(R.id.action_Home).setVisible(true);
			FragmentManager fm = getSupportFragmentManager();
			for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
				fm.popBackStack();
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			MySchedule ms = new MySchedule();
			ft.replace(R.id.frame_container,ms);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();
		}else{
			DialogCommon dialogCommon = new DialogCommon(MainActivity.this,"You Should have At Lease One Event In Your Schedule");
			dialogCommon.show();
		}
	}
}
