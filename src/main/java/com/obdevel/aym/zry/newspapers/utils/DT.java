/*
 * Turns a clock time and a day of month into a short elapsed-time label by comparing them with the
 * current time. It gives minutes with dk or hours with s, and returns - or empty text when the
 * given time is not earlier.
 */
package com.obdevel.aym.zry.newspapers.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DT {

    public static String getdateHour(String hour,String day){
        SimpleDateFormat sd=new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat sdd=new SimpleDateFormat("MM/dd/yyyy");
        Date date=new Date();
        String dt=sdd.format(date);
        String[] sdt=dt.split("/");
        //tarih saat
        String tm=sd.format(date);
        String[] stm=tm.split(":");
        String[] s_orj_hour=hour.split(":");
        // The day is compared as text against the zero-padded day from MM/dd/yyyy, so 5 never
        // equals 05 and goes to the other branch.
        if (sdt[1].equalsIgnoreCase(day)){
            if (stm[0].equalsIgnoreCase(s_orj_hour[0])){
                int dkc=Integer.valueOf(stm[1]);
                int dkcc=Integer.valueOf(s_orj_hour[1]);
                if (dkc==dkcc){
                    return "0dk";
                }else if (dkc>dkcc){
                    return (dkc-dkcc)+"dk";
                }else {
                    return "";
                }

            }else {
                int hc=Integer.valueOf(stm[0]);
                int hcc=Integer.valueOf(s_orj_hour[0]);
                if (hc>hcc){
                    return (hc-hcc)+"s";
                }else{
                    return "-";
                }
            }
        }else {
            int day_c=Integer.valueOf(sdt[1]);//Anki gün
            int day_d=Integer.valueOf(day);

            int hc=Integer.valueOf(stm[0]);//Anki s
            int hcc=Integer.valueOf(s_orj_hour[0]);

            if (day_c>day_d){
                // Only one day back is assumed: at 14:00, an hour of 22:00 from any earlier day
                // gives 16s.
                return (24-hcc+hc)+"s";
            }else {
                return "";
            }
        }
    }
}
