package app.spotmap.myclass;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class Hotline {
    String title = null;
    String name = null;
    int star = 0;
    byte[] picture = null;

    public final String getTitle() {
        return title;
    }

    /**
     * Reads fields in this order: two modified-UTF strings, star, picture length, then that many
     * picture bytes. On IOException, fields already read keep their new values and picture stays
     * unchanged, and the exception goes on to the caller, so a cut-short record is not used.
     */
    public final void readFrom(byte[] buffer) throws IOException {

        ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
        DataInputStream dis = new DataInputStream(bais);
        try {
            title = dis.readUTF();
            name = dis.readUTF();
            star = dis.readInt();
            int length = dis.readInt();
            // Rejects a negative length, or one larger than the bytes left, before allocating.
            if (length < 0 || length > dis.available()) {
                throw new IOException("Invalid picture length: " + length);
            }
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                data[i] = dis.readByte();
            }
            picture = data;
            bais.close();
            dis.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }


    }
}
