// Stand-in for the desugared java.time LocalTime (j$.time, made only by D8): hands on to java.time.LocalTime.
package j$.time;

import j$.time.format.DateTimeFormatter;

public final class LocalTime {
    private final java.time.LocalTime time;

    private LocalTime(java.time.LocalTime time) {
        this.time = time;
    }

    public static LocalTime parse(CharSequence text, DateTimeFormatter formatter) {
        return new LocalTime(java.time.LocalTime.parse(text, formatter.toJavaFormatter()));
    }

    public LocalTime plusHours(long hoursToAdd) {
        return new LocalTime(time.plusHours(hoursToAdd));
    }

    public String format(DateTimeFormatter formatter) {
        return time.format(formatter.toJavaFormatter());
    }

    @Override
    public String toString() {
        return time.toString();
    }
}
