/*
 * Declares seven fixed public int constants in a final class with no methods, each a compile-time
 * value that other code can read by name.
 */
package com.mbridge.msdk.videocommon.AC.ontizodegfzkothzgikieff;

public final class sswavjamwbssjusapasqbwvlrvymw {

    public static final int EMMJCEEJGQ = 1773382772; 
    public static final int JKHCANGXEK = -1729562167; 
    public static final int ONUNEJSRNU = -723708265; 
    public static final int OZXWSNCZBJ = 560774961; 
    public static final int VIKFRKDWPD = -1906318499; 
    public static final int VMUPDBLBFJ = 369989122; 
    public static final int XUWFMWOPYM = 1282004362; 

    }
