/*
 * Static helpers that format the current date and time, or parse a date string and reformat it,
 * using Calendar and SimpleDateFormat. getDate, getBfDate and getTime build zero-padded yyyyMMdd
 * and HHmmss strings from the default-zone Calendar, and getDatetime joins the two.
 * getTime(String, String) and both getMoveDate overloads go through the four-argument getDate,
 * which can derive a parse pattern from the target pattern. The reformatting helpers print parse
 * errors and return the input or an empty string, while getIntervalTime lets parse errors
 * propagate.
 */
package com.evbedex.common.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CurrentDateTime 
{
    /**
     * Builds yyyyMMdd from today's fields; month 3 and day 5 become "03" and "05", giving an
     * 8-character string.
     */
    public static String getDate() 
    {
        Calendar cal = Calendar.getInstance();

        int yy = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January reads 0 and the +1 makes it 1.
        int mo = cal.get(Calendar.MONTH) + 1;
        int dd = cal.get(Calendar.DATE);

        String yyy = null;
        String mmo = null;
        String ddd = null;

        yyy = new StringBuffer().append(yy).toString();

        if (mo < 10)  mmo = new StringBuffer("0").append(mo).toString();
        else mmo = new StringBuffer().append(mo).toString();

        if (dd < 10)  ddd = new StringBuffer("0").append(dd).toString();
        else ddd = new StringBuffer().append(dd).toString();
		
        String addDate = new StringBuffer().append(yyy)
            .append(mmo)
            .append(ddd)
            .toString();

        return addDate;
    }

    public static String getBfDate() 
    {
        Calendar cal = Calendar.getInstance();
		// Subtracting one day rolls the month and year as needed, so on the first of a month this
		// yields the last day of the previous month.
		cal.add(Calendar.DAY_OF_MONTH, -1); 

        int yy = cal.get(Calendar.YEAR);
        int mo = cal.get(Calendar.MONTH) + 1;
        int dd = cal.get(Calendar.DATE);

        String yyy = null;
        String mmo = null;
        String ddd = null;

        yyy = new StringBuffer().append(yy).toString();

        if (mo < 10)  mmo = new StringBuffer("0").append(mo).toString();
        else mmo = new StringBuffer().append(mo).toString();

        if (dd < 10)  ddd = new StringBuffer("0").append(dd).toString();
        else ddd = new StringBuffer().append(dd).toString();
		
        String addDate = new StringBuffer().append(yyy)
            .append(mmo)
            .append(ddd)
            .toString();

        return addDate;
    }	

	public static String getDatetime() 
    {
        // Date then time gives a 14-character yyyyMMddHHmmss string.
        String temp = new StringBuffer(String.valueOf(getDate()))
            .append(getTime())
            .toString();

        return temp;
    }

    /**
     * Two-digit day of the month, so day 7 returns "07".
     */
    public static String getDay() 
    {
        Calendar cal = Calendar.getInstance();
        int dd = cal.get(Calendar.DATE);

        String ddd;

        if (dd < 10)  ddd = new StringBuffer("0").append(dd).toString();
        else ddd = new StringBuffer().append(dd).toString();

        return ddd;
    }

    /**
     * Two-digit month number after the zero-based correction, so the third month returns "03".
     */
    public static String getMonth() 
    {
        Calendar cal = Calendar.getInstance();
        int mo  = cal.get(Calendar.MONTH) + 1;
        String mmo;

        if (mo < 10)  mmo = new StringBuffer("0").append(mo).toString();
        else mmo = new StringBuffer().append(mo).toString();

        return mmo;
    }

    /**
     * Year as its plain decimal value with no padding.
     */
    public static String getYear() 
    {
        Calendar cal = Calendar.getInstance();
        int yy = cal.get(Calendar.YEAR);

        return String.valueOf(yy);
    }

    /**
     * Uses the 24-hour field, so 9:05:07 in the evening becomes "210507".
     */
    public static String getTime() 
    {
        Calendar cal = Calendar.getInstance();

        int hh = cal.get(Calendar.HOUR_OF_DAY);
        int mm = cal.get(Calendar.MINUTE);
        int ss = cal.get(Calendar.SECOND);

        String hhh = null;
        String mmm = null;
        String sss = null;

        if (hh < 10)  hhh = new StringBuffer("0").append(hh).toString();
        else hhh = new StringBuffer().append(hh).toString();
		
        if (mm < 10)  mmm = new StringBuffer("0").append(mm).toString();
        else mmm = new StringBuffer().append(mm).toString();
		
        if (ss < 10)  sss = new StringBuffer("0").append(ss).toString();
        else sss = new StringBuffer().append(ss).toString();
		
        String addTime = new StringBuffer().append(hhh)
            .append(mmm)
            .append(sss) 
            .toString();

        return addTime;
    }

	// Returns the interval as days followed by two-digit hours and minutes
	public static String getIntervalTime(String endate, String stdate) throws Exception {
	
		// Blank arguments give an empty result; null arguments throw because trim is called on
		// them.
		if ((endate.trim()).equals("") || (stdate.trim()).equals("")) {
				return "";
		}
		

			// Both arguments must be 14-digit yyyyMMddHHmmss strings; a mismatch throws
			// ParseException to the caller.
			SimpleDateFormat sdtf = new SimpleDateFormat("yyyyMMddHHmmss");
			Date sdate = sdtf.parse(stdate); 
			
			SimpleDateFormat edtf = new SimpleDateFormat("yyyyMMddHHmmss");
			Date edate = edtf.parse(endate); 
			
			String interval_H = "";
			String interval_M = "";
			
			long time1 = sdate.getTime();
			long time2 = edate.getTime();
			// Each unit is the whole elapsed time truncated by integer division, then hours and
			// minutes are reduced with modulo; 1 day, 3 hours and 5 minutes apart gives days 1,
			// hours 27 % 24 = 3, minutes 1625 % 60 = 5, so "10305".
			long interval_d = ((time2-time1)/(1000* 60 * 60 * 24));
			long interval_h = ((time2-time1)/(1000* 60 * 60));
			long interval_m = ((time2-time1)/(1000* 60));
			long interval_hh =  interval_h%24;
			long interval_mm = interval_m%60;
			if (interval_hh < 10)  interval_H = new StringBuffer("0").append(interval_hh).toString();
			else interval_H = new StringBuffer().append(interval_hh).toString();
			
			if (interval_mm < 10)  interval_M = new StringBuffer("0").append(interval_mm).toString();
			else interval_M = new StringBuffer().append(interval_mm).toString();
			
			// Days are not padded, so 12 days, 3 hours and 5 minutes gives "120305" and the day
			// part can only be split off by taking all but the last four characters.
			String temp = new StringBuffer(String.valueOf(interval_d)).append(interval_H).append(interval_M).toString();
			
			return temp;
	}

    /**
     * Reformats a value into the given pattern, letting getDate derive the parse pattern from that
     * same pattern.
     */
    public static String getTime(String time, String pattern) 
    {
        return getDate(time, null, pattern, null);
    }

    public static String getToday(String f) 
    {
        // Locale.US fixes month and day names to English regardless of the server locale.
        SimpleDateFormat formatter = new SimpleDateFormat(f, Locale.US);
        Date currentTime = new Date();
        String dTime = formatter.format(currentTime);

        return dTime;
    }

    public static String getMoveDate(int type, int count, String pattern) 
    {
        // Starts from the current date formatted in the same pattern, so the shift is applied to
        // now.
        return getMoveDate(type, count, pattern, getToday(pattern));
    }

    /**
     * Shifts a date string by count units of the chosen field and returns it in pattern; type 1 to
     * 6 selects year, month, day, hour, minute or second, and a negative count moves backwards.
     */
    public static String getMoveDate(int type, int count, String pattern, String yyyyMMdd)	
    {
        Calendar calendar = Calendar.getInstance();
        Date date = null;

        try 
        {
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            // A value with a dash is taken to be already in pattern; otherwise it is first
            // rewritten via getDate, so "yyyyMMdd" input with pattern "yyyy-MM-dd" is parsed as
            // "yyyyMMdd" and re-emitted with dashes.
            if (yyyyMMdd.indexOf("-") != -1) 
            {
                date = df.parse(yyyyMMdd);
            } 
            else 
            {
                date = df.parse(CurrentDateTime.getTime(yyyyMMdd, pattern));
            }

        } 
        catch (ParseException e) 
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException ee) 
        {
            ee.printStackTrace();
        }

        calendar.setTime(date);

        SimpleDateFormat todayFormat	=	null;
		
        try 
        {
            todayFormat	=	new SimpleDateFormat(pattern);
            // Any type outside 1 to 6 leaves field at 0, which is Calendar.ERA.
            int field = 0;
            switch(type) 
            {
                case 1: field = Calendar.YEAR; break;
                case 2: field = Calendar.MONTH; break;
                case 3: field = Calendar.DAY_OF_MONTH; break;
                case 4: field = Calendar.HOUR; break;
                case 5: field = Calendar.MINUTE; break;
                case 6: field = Calendar.SECOND; break;
            }
			
            calendar.add(field, count);
		
            return todayFormat.format(calendar.getTime());

        } 
        catch(Exception e) 
        {
            // Any failure while shifting or formatting yields an empty string.
            return "";
        }
    }

    /**
     * Parses date_s with date_pattern, or with a pattern derived from change_pattern when
     * date_pattern is blank, then formats the result in change_pattern; a blank date_s formats the
     * current time instead.
     */
    public static String getDate(String date_s, String date_pattern, String change_pattern, String timezone) 
    {
        SimpleDateFormat formatter	=	null;
        Date date = null; 
	
        try 
        {
            if (date_s != null && !date_s.trim().equals("")) 
            {
                if (date_pattern == null || date_pattern.trim().equals("")) 
                {
                    // The derived pattern keeps only the letters y, M, d, h, m, s and H, so
                    // "yyyy-MM-dd HH:mm:ss" becomes "yyyyMMddHHmmss".
                    StringBuffer sb = new StringBuffer();

                    for (int i = 0; i < change_pattern.length(); i++) 
                    {
                        char c = change_pattern.charAt(i);

                        switch (c) 
                        {
                            case 'y': sb.append(c); break;
                            case 'M': sb.append(c); break;
                            case 'd': sb.append(c); break;
                            case 'h': sb.append(c); break;
                            case 'm': sb.append(c); break;
                            case 's': sb.append(c); break;
                            case 'H': sb.append(c); break;
                        }

                        // Runs after every appended character, so three or more consecutive M
                        // collapse to "MM"; "dd MMM yyyy" becomes "ddMMyyyy" and the input is
                        // expected to carry a numeric month.
                        while (sb.toString().indexOf("MMM") != -1) 
                            sb.deleteCharAt(sb.toString().indexOf("MMM"));
                    }

                    formatter	= new SimpleDateFormat(sb.toString());
                } 
                else 
                {
                    formatter = new SimpleDateFormat(date_pattern);
                }

                // Parsing uses the default time zone; only the output formatter below receives the
                // timezone argument, so giving one converts the instant rather than relabelling
                // it.
                date = formatter.parse(date_s);
            }
            else
            {
                date = new Date();
            }

            formatter = new SimpleDateFormat(change_pattern, Locale.US);

            if (timezone != null && !timezone.trim().equals(""))
                formatter.setTimeZone(TimeZone.getTimeZone(timezone));

            date_s = formatter.format(date);
        } 
        catch(Exception e) 
        {
            // On any failure date_s is never reassigned, so the original input is returned
            // unchanged.
            e.printStackTrace();
        }

        return date_s;
    }
}
