// Stand-in for the desugared java.time DateTimeFormatter (j$.time.format, made only by D8): hands on to java.time.format.DateTimeFormatter.
package j$.time.format;

public final class DateTimeFormatter {
    private final java.time.format.DateTimeFormatter formatter;

    private DateTimeFormatter(java.time.format.DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    public static DateTimeFormatter ofPattern(String pattern) {
        return new DateTimeFormatter(java.time.format.DateTimeFormatter.ofPattern(pattern));
    }

    /** The java.time formatter this one hands on to (used by j$.time.LocalTime). */
    public java.time.format.DateTimeFormatter toJavaFormatter() {
        return formatter;
    }

    @Override
    public String toString() {
        return formatter.toString();
    }
}
