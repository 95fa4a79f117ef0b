/*
 * Value holder for one planned day. The six slot lists are fixed at construction and read back one
 * by one through the getters, or joined into one sequence by getSpots.
 */
package app.spotmap.myclass;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * One trip day: its spots in six slot lists, in slot order 0 to 5 (morning, lunch, afternoon,
 * dinner, evening, lodging). It is Serializable so a day can travel in an Intent extra.
 */
public final class TripDay
    implements Serializable
{
    private List morningSpots;
    private List lunchSpots;
    private List afternoonSpots;
    private List dinnerSpots;
    private List eveningSpots;
    private List lodgingSpots;

    /**
     * The lists are kept by reference, not copied, so later edits by the caller show through every
     * getter and the next getSpots call.
     */
    public TripDay(List morning, List lunch, List afternoon, List dinner, List evening, List lodging)
    {
        morningSpots = morning;
        lunchSpots = lunch;
        afternoonSpots = afternoon;
        dinnerSpots = dinner;
        eveningSpots = evening;
        lodgingSpots = lodging;
    }

    public final List getMorningSpots()
    {
        return morningSpots;
    }

    public final List getLunchSpots()
    {
        return lunchSpots;
    }

    public final List getAfternoonSpots()
    {
        return afternoonSpots;
    }

    public final List getDinnerSpots()
    {
        return dinnerSpots;
    }

    public final List getEveningSpots()
    {
        return eveningSpots;
    }

    public final List getLodgingSpots()
    {
        return lodgingSpots;
    }

    /**
     * All the day's spots in slot order, so get(0) is the day's first spot.
     */
    public final List getSpots()
    {
        // A new LinkedList is built on each call, so changing it leaves the slot lists alone. With
        // two morning spots and one lunch spot, the lunch spot lands at get(2). A null slot list
        // throws NullPointerException here.
        List spots = new LinkedList(morningSpots);
        spots.addAll(lunchSpots);
        spots.addAll(afternoonSpots);
        spots.addAll(dinnerSpots);
        spots.addAll(eveningSpots);
        spots.addAll(lodgingSpots);
        return spots;
    }
}
