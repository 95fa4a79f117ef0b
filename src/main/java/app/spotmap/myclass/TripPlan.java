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
    public final void readFrom(byte[] paramArrayOfByte) throws IOException
    {
        ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
        DataInputStream localDataInputStream = new DataInputStream(localByteArrayInputStream);
        try
        {
            name = localDataInputStream.readUTF();
            city = localDataInputStream.readUTF();
            touristCount = localDataInputStream.readInt();
            days = localDataInputStream.readInt();
            startDate = localDataInputStream.readUTF();
            // spots is replaced before parsing, so after a failure it holds only the spots read so
            // far. A count of zero or less gives an empty list.
            spots = new LinkedList();
            int i = localDataInputStream.readInt();
            int j = 0;
            while (j < i)
            {
            	SegmentData localSearchSpotResult = new SegmentData();
                localSearchSpotResult.code = localDataInputStream.readUTF();
                localSearchSpotResult.name = localDataInputStream.readUTF();
                // two further strings are read and discarded
                localDataInputStream.readUTF();
                localDataInputStream.readUTF();
                int k = localDataInputStream.readInt();
                // Rejects a negative length or one larger than the bytes left, such as 500 with
                // 120 remaining. This keeps the allocation below within the input and turns a
                // negative size into a caught IOException.
                if (k < 0 || k > localDataInputStream.available())
                    throw new IOException("invalid data length: " + k);
                localSearchSpotResult.data = new byte[k];
                int m = 0;
                while (m < k)
                {
                    localSearchSpotResult.data[m] = localDataInputStream.readByte();
                    m += 1;
                }
                spots.add(localSearchSpotResult);
                j += 1;
            }
            localByteArrayInputStream.close();
            localDataInputStream.close();
            return;
        }
        catch (IOException localIOException)
        {
            localIOException.printStackTrace();
            throw localIOException;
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
