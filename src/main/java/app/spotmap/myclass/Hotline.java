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
            int j = dis.readInt();
            // Rejects a negative length, or one larger than the bytes left, before allocating.
            if (j < 0 || j > dis.available()) {
                throw new IOException("Invalid picture length: " + j);
            }
            byte[] data = new byte[j];
            for (int t = 0; t < j; t++) {
                byte value = dis.readByte();
                data[t] = value;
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
