// Stand-in for XUtil CloneUtils (no reachable registry serves XUtil): deep copy through Java serialization.
package com.xuexiang.xutil.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CloneUtils {

    /** Copies a Serializable object graph; gives null when {@code data} cannot be serialized. */
    @SuppressWarnings("unchecked")
    public static <T> T deepClone(T data) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(data);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
