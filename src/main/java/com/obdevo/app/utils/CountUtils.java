package com.obdevo.app.utils;

public class CountUtils {

    /**
     * Reads minutes from the first two characters of time and rounds up by one when its last
     * character is not "0". The result is capped at lenghtTime before that rounding, so it can
     * reach lenghtTime + 1; e.g. "05:31" with length 60 gives 6, "05:30" gives 5. Any parse failure
     * returns 0.
     */
    public static   int getMin(String time,int lenghtTime) {
        int minter = 0;
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append(time);
            String seconds = buffer.charAt(buffer.length() - 1) + "";
            String min = buffer.substring(0, 2);
            String min1 = min.charAt(0) + "";
            if (Integer.parseInt(min1) == 0) {
                String min2 = min.charAt(1) + "";
                minter = Integer.parseInt(min2);
            } else {
                minter = Integer.parseInt(min + "");
            }
            if (minter > lenghtTime) {
                minter = lenghtTime;
            }else if (minter == lenghtTime ) {
                minter = lenghtTime;
            }
            if (!(seconds.equals("0"))) {
                minter++;
            }

        } catch (Exception e) {

        }
        return minter;
    }
}
