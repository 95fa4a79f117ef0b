/*
 * An empty final class with no members; TripPlan keeps a field of this type.
 */
package app.spotmap.myclass;

public final class Marker
{
}
