package com.omes.scorpion;

/**
 * Temporary: the protector runtime cannot be had. Each body that still calls it throws until the
 * issue that owns it writes the real code; the class goes when the last call does.
 */
public final class OmasStub {
    private OmasStub() {
    }

    public static void omasVoid(int id, Object[] args) {
        throw new UnsupportedOperationException("not written yet: " + id);
    }

    public static Object omasObject(int id, Object[] args) {
        throw new UnsupportedOperationException("not written yet: " + id);
    }

    public static int omasInt(int id, Object[] args) {
        throw new UnsupportedOperationException("not written yet: " + id);
    }

    public static boolean omasBoolean(int id, Object[] args) {
        throw new UnsupportedOperationException("not written yet: " + id);
    }
}
