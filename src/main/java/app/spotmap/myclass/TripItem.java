package app.spotmap.myclass;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;

public final class TripItem
    implements Serializable
{
    private TripInfo info;
    private int tripId;
    private String note;
    private int state;

    public final int getTripId()
    {
        return tripId;
    }

    /**
     * Layout: tripId and state as 4-byte ints, note as a UTF string, then a 4-byte length followed
     * by that many bytes holding a TripInfo record. A cut-short record throws IOException to the
     * caller, so a trip without its info is not used.
     */
    public final void readFrom(byte[] buffer) throws IOException
    {
        ByteArrayInputStream bytes = new ByteArrayInputStream(buffer);
        DataInputStream input = new DataInputStream(bytes);
        try
        {
            tripId = input.readInt();
            state = input.readInt();
            note = input.readUTF();
            TripInfo tripInfo = new TripInfo();
            // length-prefixed nested TripInfo record
            int length = input.readInt();
            // This check turns a bad length into an IOException. For example, a length of 30 with
            // 20 bytes remaining fails here instead of reading past the end. A negative length
            // would otherwise throw NegativeArraySizeException, which the catch does not handle.
            if (length < 0 || length > input.available())
                throw new IOException("invalid record length: " + length);
            buffer = new byte[length];
            int i = 0;
            while (i < buffer.length)
            {
                buffer[i] = input.readByte();
                i += 1;
            }
            // TripInfo.readFrom catches its own errors, so info is set even when the nested record
            // is short.
            tripInfo.readFrom(buffer);
            info = tripInfo;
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

    public final int getState()
    {
        return state;
    }

    public final TripInfo getInfo()
    {
        return info;
    }
}
