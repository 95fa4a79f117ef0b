/*
 * Serializable data holder for one spot in a trip plan. It keeps the name, address, category, time
 * range, notes, duration and coordinates behind accessors, and has public flags and counters that
 * are set directly with no accessors. TripPlanAdapter reads the name, time range and duration to
 * build its row text.
 */
package app.spotmap.myclass;

import android.R;

import java.io.Serializable;

public final class TripSpot implements Serializable {
	private String spotName;
	private String address;
	private String category;
	/**
	 * TripPlanAdapter splits this on ":" and shows the first two parts, so it needs at least one
	 * colon; "09:15:00" displays as "09:15".
	 */
	private String timeRange;
	private String notes;
	/**
	 * Stored as text and shown unchanged by TripPlanAdapter, so nothing here enforces a numeric
	 * format.
	 */
	private String durationMinutes;
	private double latitude;
	private double longitude;
	
	public int dayNumber = 0;
	public R.string titleRes = null;
	public int sortOrder = 0;
	public boolean visited = false;
	public boolean selected = false;
	public boolean planned = false;
	public boolean reminder = false;
	public boolean completed = false;
	public boolean hidden = false;
	
	
	public final double getLatitude() {
		return latitude;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public final void setTimeRange(String timeRange) {
		this.timeRange = timeRange;
	}		

	public final double getLongitude() {
		return longitude;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public final void setSpotName(String spotName) {
		this.spotName = spotName;
	}

	public final String getTimeRange() {
		return timeRange;
	}

	public final void setCategory(String category) {
		this.category = category;
	}

	public final String getSpotName() {
		return spotName;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getCategory() {
		return category;
	}

	public final void setNotes(String notes) {
		this.notes = notes;
	}

	public final String getAddress() {
		return address;
	}

	public final void setDurationMinutes(String durationMinutes) {
		this.durationMinutes = durationMinutes;
	}

	public final String getDurationMinutes() {
		return durationMinutes;
	}

}
