package player;

public abstract class TimeUtils {

    // Converts seconds to HH:mm:ss format
    public static String formatDuration(int seconds) {
        // For example, 3725 gives "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
        int hours = seconds / 3600;
        seconds = seconds % 3600;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
    }

    // Pads a single-digit number with a leading zero
    private static String padTwoDigits(int number) {
        // Only 0 to 9 are padded. Negative values come back unpadded.
        if (number >= 0 && number <= 9) {
            return "0" + number;
        } else {
            return number + "";
        }
    }
}
