package com.renlevex.visiomoveessential.utils;

public class VMEVersionUtils {
    /**
     * Compare 2 versions
     * @param firstVersion first version
     * @param secondVersion second version
     * @return 0 if equal, 1 if firstVersion is greater, -1 if otherwise
     */
    public static long compareVersions(String firstVersion, String secondVersion) {
        // Every dot-separated part must parse as an int. "1.0-beta" throws NumberFormatException,
        // and a null version throws NullPointerException.
        String[] firstVersionSplitted = firstVersion.split("\\.");
        String[] secondVersionSplitted = secondVersion.split("\\.");
        int firstSplittedSize = firstVersionSplitted.length;
        int secondSplittedSize = secondVersionSplitted.length;
        long minLength = Math.min(firstSplittedSize, secondSplittedSize);

        int i = 0;
        // Parts compare numerically, so "1.10" is greater than "1.9".
        for (; i < minLength; ++i) { // Compare minimum elements both version
            int firstSplittedVersionInt = Integer.parseInt(firstVersionSplitted[i]);
            int secondSplittedVersionInt = Integer.parseInt(secondVersionSplitted[i]);
            if (firstSplittedVersionInt > secondSplittedVersionInt) {
                return (1);
            }
            if (firstSplittedVersionInt < secondSplittedVersionInt) {
                return (-1);
            }
        }
        // Compare remaining elements of longest version (i.e.: 1.0.1 v.s. 1.0)
        // return 1 if 1.0.1 if a remaining version != 0
        if (firstSplittedSize > secondSplittedSize) {
            for (; i < firstSplittedSize; ++i) {
                if (Integer.parseInt(firstVersionSplitted[i]) > 0) {
                    return (1);
                }
            }
        }
        // return -1 if the second version has remaining non-zero elements
        else if (secondSplittedSize > firstSplittedSize) {
            for (; i < secondSplittedSize; ++i) {
                if (Integer.parseInt(secondVersionSplitted[i]) > 0) {
                    return (-1);
                }
            }
        }
        // Trailing zero parts are ignored, so "1.0.0" equals "1.0". Only -1, 0 and 1 are returned
        // despite the long type.
        return (0);
    }
}
