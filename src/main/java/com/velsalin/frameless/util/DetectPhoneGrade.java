/*
 * Rates the device's CPU as Unknown, Medium or High from its core count and its highest clock.
 * getAndroidDevicePowerGrade counts the cpuN entries under /sys/devices/system/cpu, then passes
 * that count to getCPUMaxFreqKHz. That method reads each core's cpufreq maximum and, failing that,
 * the "cpu MHz" line of /proc/cpuinfo through parseFileForValue and extractValue. Each helper
 * reports failure as -1, and either -1 makes the grade Unknown.
 */
package com.velsalin.frameless.util;

import android.os.Build;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;

public class DetectPhoneGrade {
    /**
     * 未知
     */
    public static final int AndroidDevicePowerGradeUnknown = 1;
    /**
     * 低性能
     */
    public static final int AndroidDevicePowerGradeLow = 2;

    /**
     * 中性能
     */
    public static final int AndroidDevicePowerGradeMedium = 3;

    /**
     * 高性能
     */
    public static final int AndroidDevicePowerGradeHigh = 4;

    private static final int DEVICEINFO_UNKNOWN = -1;

    /**
     * Accepts names that are "cpu" followed only by digits, such as cpu0 or cpu12, and rejects
     * cpufreq or cpuidle; a bare "cpu" also passes because the digit loop never runs.
     */
    private static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File file) {
            String path = file.getName();
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    public static int getNumberOfCPUCores() {
        // API level 10 and below count as one core without touching the file system.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            return 1;
        }
        int cores = DEVICEINFO_UNKNOWN;

        try {
            // listFiles returns null when the directory cannot be listed, so the caught
            // NullPointerException leaves cores at -1.
            cores = new File("/sys/devices/system/cpu/").listFiles(CPU_FILTER).length;
        } catch (SecurityException e) {
        } catch (NullPointerException e) {
        }

        return cores;
    }

    public static int getCPUMaxFreqKHz(int numOfCores) {
        int maxFreq = DEVICEINFO_UNKNOWN;
        try {
            // Keeps the largest value across cores 0 to numOfCores-1 and skips missing files, so
            // cores at 1,800,000 and 2,400,000 report 2,400,000.
            for (int i = 0; i < numOfCores; i++) {
                String filename =
                        "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
                File cpuInfoMaxFreqFile = new File(filename);
                if (cpuInfoMaxFreqFile.exists()) {
                    byte[] buffer = new byte[128];
                    FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile);
                    try {
                        stream.read(buffer);

                        int endIndex = 0;
                        //Trim the first number out of the byte buffer.
                        while (buffer[endIndex] >= '0' && buffer[endIndex] <= '9' && endIndex < buffer.length) {
                            endIndex++;
                        }
                        // Only the leading digits are kept, so "1800000\n" yields "1800000"; with
                        // no leading digit the empty string makes parseInt throw and that core is
                        // skipped.
                        String str = new String(buffer, 0, endIndex);
                        Integer freqBound = Integer.parseInt(str);

                        if (freqBound > maxFreq) {
                            maxFreq = freqBound;
                        }
                    } catch (NumberFormatException e) {
                        //Fall through and use /proc/cpuinfo.
                    } finally {
                        stream.close();
                    }

                }
            }

            // Used only when no core file gave a number. A "cpu MHz : 1500.000" line yields 1500,
            // scaled to 1,500,000 kHz; a missing line returns -1, which becomes -1000 and fails
            // the comparison, so maxFreq stays -1.
            if (maxFreq == DEVICEINFO_UNKNOWN) {
                FileInputStream stream = new FileInputStream("/proc/cpuinfo");
                try {
                    int freqBound = parseFileForValue("cpu MHz", stream);
                    freqBound *= 1000; //MHz -> kHz
                    if (freqBound > maxFreq) maxFreq = freqBound;
                } finally {
                    stream.close();
                }
            }
        } catch (IOException e) {
            maxFreq = DEVICEINFO_UNKNOWN; //Fall through and return unknown.
        }
        return maxFreq;
    }

    /**
     * Looks for a line starting with the given text and returns the first number found after it on that line,
     * or -1 if no such line is found.
     */
    private static int parseFileForValue(String textToMatch, FileInputStream stream) {
        byte[] buffer = new byte[1024];
        try {
            int length = stream.read(buffer);
            for (int i = 0; i < length; i++) {
                // Each line start, meaning index 0 or the byte after a newline, is compared byte
                // by byte with textToMatch, and the first mismatch abandons that line.
                if (buffer[i] == '\n' || i == 0) {
                    if (buffer[i] == '\n') i++;

                    for (int j = i; j < length; j++) {
                        int textIndex = j - i;

                        if (buffer[j] != textToMatch.charAt(textIndex)) {
                            break;
                        }

                        //The whole text matched; extract the number that follows on this line.
                        if (textIndex == textToMatch.length() - 1)
                            return extractValue(buffer, j);
                    }
                }
            }
        } catch (Exception e) {
            //Fall through to return unknown.
        }
        return DEVICEINFO_UNKNOWN;
    }

    /**
     * Scans forward from index, stops at the end of the line, and parses the first run of digits;
     * for "z : 1500.000" it returns 1500 because the dot ends the run, and it returns -1 when no
     * digit comes before the newline.
     */
    private static int extractValue(byte[] buffer, int index) {
        // find the number
        while (index < buffer.length && buffer[index] != '\n') {
            if (buffer[index] >= '0' && buffer[index] <= '9') {
                int start = index;
                index++;
                while (index < buffer.length && buffer[index] >= '0' && buffer[index] <= '9') {
                    index++;
                }
                String str = new String(buffer, 0, start, index - start);
                return Integer.parseInt(str);
            }
            index++;
        }
        return DEVICEINFO_UNKNOWN;
    }

    /**
     * 获取该系统的性能
     */
    public static int getAndroidDevicePowerGrade() {
        int maxCoreCount = getNumberOfCPUCores();
        if (maxCoreCount == DEVICEINFO_UNKNOWN) {
            return AndroidDevicePowerGradeUnknown;
        }
        int maxFreq = getCPUMaxFreqKHz(maxCoreCount);
        if (maxFreq == DEVICEINFO_UNKNOWN) {
            return AndroidDevicePowerGradeUnknown;
        }

        // With a known clock, 12 cores rate High; 4 cores at 2,000,000 kHz rate High; 4 cores at
        // 1,800,000 kHz, or fewer than 4 cores, rate Medium.
        if (maxCoreCount > 8 || (maxCoreCount >= 4 && maxFreq >= 2000000)) {
            return AndroidDevicePowerGradeHigh;
        }

        return AndroidDevicePowerGradeMedium;
    }
}
