/*
 * Holds one news record decoded from a byte buffer; it is Serializable so it can travel as an
 * intent extra.
 */
package app.spotmap.myclass;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;

public final class NewsItem
    implements Serializable
{
    public int code;
    public String title;
    public String time;
    public String remark;

    public final String getTitle()
    {
        return title;
    }

    /**
     * Expects a 4-byte int, then three modified-UTF strings each with a 2-byte length prefix. A
     * short buffer raises IOException, which is printed and swallowed, leaving the fields not yet
     * read at their old values.
     */
    public final void readFrom(byte[] buffer)
    {
        ByteArrayInputStream bytes = new ByteArrayInputStream(buffer);
        DataInputStream input = new DataInputStream(bytes);
        try
        {
            code = input.readInt();
            title = input.readUTF();
            time = input.readUTF();
            remark = input.readUTF();
            bytes.close();
            input.close();
            return;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public final String getTime()
    {
        return time;
    }

    public final String getRemark()
    {
        return remark;
    }
}
