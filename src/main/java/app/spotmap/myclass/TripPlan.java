package app.spotmap.myclass;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public final class TripPlan
    implements Serializable
{
    private int touristCount;
    private String name = null;
    private String city = null;
    private int days;
    private String startDate = null;
    private List<SegmentData> spots = null;
    private Marker extra = null;

    public final String getName()
    {
        return name;
    }

    /**
     * Layout: name and city as UTF strings, tourist count and days as ints, start date as UTF,
     * then a spot count. Each spot has a code, a name, two more strings, a 4-byte length and that
     * many data bytes. A cut-short record throws IOException to the caller.
     */
    public final void readFrom(byte[] buffer) throws IOException
    {
        ByteArrayInputStream bytes = new ByteArrayInputStream(buffer);
        DataInputStream input = new DataInputStream(bytes);
        try
        {
            name = input.readUTF();
            city = input.readUTF();
            touristCount = input.readInt();
            days = input.readInt();
            startDate = input.readUTF();
            // spots is replaced before parsing, so after a failure it holds only the spots read so
            // far. A count of zero or less gives an empty list.
            spots = new LinkedList();
            int count = input.readInt();
            int i = 0;
            while (i < count)
            {
            	SegmentData spot = new SegmentData();
                spot.code = input.readUTF();
                spot.name = input.readUTF();
                // two further strings are read and discarded
                input.readUTF();
                input.readUTF();
                int length = input.readInt();
                // Rejects a negative length or one larger than the bytes left, such as 500 with
                // 120 remaining. This keeps the allocation below within the input and turns a
                // negative size into a caught IOException.
                if (length < 0 || length > input.available())
                    throw new IOException("invalid data length: " + length);
                spot.data = new byte[length];
                int j = 0;
                while (j < length)
                {
                    spot.data[j] = input.readByte();
                    j += 1;
                }
                spots.add(spot);
                i += 1;
            }
            bytes.close();
            input.close();
            return;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw e;
        }
    }

    public final String getCity()
    {
        return city;
    }

    public final int getTouristCount()
    {
        return touristCount;
    }

    public final int getDays()
    {
        return days;
    }

    public final String getStartDate()
    {
        return startDate;
    }

    public final List<SegmentData> getSpots()
    {
        return spots;
    }
}
