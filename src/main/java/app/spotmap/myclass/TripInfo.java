/*
 * Holds a trip's summary fields decoded from a byte buffer; TripItem fills one from its
 * length-prefixed sub-record and TripAdapter displays the fields.
 */
package app.spotmap.myclass;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;

public final class TripInfo
    implements Serializable
{
    private String name = null;
    private String touristCount = null;
    private int mode;
    private int days;
    private String startDate = null;

    public final String getName()
    {
        return name;
    }

    /**
     * Reads name and tourist count as modified-UTF strings, mode and days as 4-byte ints, then the
     * start date. IOException is printed and not rethrown, so a short sub-record leaves the
     * remaining fields null or 0 and TripItem still keeps this info.
     */
    public final void readFrom(byte[] buffer)
    {
        ByteArrayInputStream bytes = new ByteArrayInputStream(buffer);
        DataInputStream input = new DataInputStream(bytes);
        try
        {
            name = input.readUTF();
            touristCount = input.readUTF();
            mode = input.readInt();
            days = input.readInt();
            startDate = input.readUTF();
            bytes.close();
            input.close();
            return;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public final String getTouristCount()
    {
        return touristCount;
    }

    public final int getMode()
    {
        return mode;
    }

    public final int getDays()
    {
        return days;
    }

    public final String getStartDate()
    {
        return startDate;
    }
}
