package com.lorvefen.choppvn.model;

/**
 * A dotted version name such as "1.10.2", compared part by part as numbers, so "1.10" is after
 * "1.9". Missing parts count as 0, so "1.2" equals "1.2.0".
 */
public class Version implements Comparable<Version> {
    private final int[] parts;

    /**
     * Throws IllegalArgumentException for null or for text that is not dot-separated digits.
     */
    public Version(String version) {
        if (version == null || !version.trim().matches("[0-9]+(\\.[0-9]+)*")) {
            throw new IllegalArgumentException("Invalid version format: " + version);
        }
        String[] split = version.trim().split("\\.");
        parts = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            parts[i] = Integer.parseInt(split[i]);
        }
    }

    @Override
    public int compareTo(Version that) {
        int length = Math.max(parts.length, that.parts.length);
        for (int i = 0; i < length; i++) {
            int thisPart = i < parts.length ? parts[i] : 0;
            int thatPart = i < that.parts.length ? that.parts[i] : 0;
            if (thisPart != thatPart) {
                return thisPart < thatPart ? -1 : 1;
            }
        }
        return 0;
    }
}
