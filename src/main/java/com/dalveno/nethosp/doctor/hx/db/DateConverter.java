/*
 * Room type converters mapping Date to and from epoch-millisecond Long values, passing null
 * through unchanged in both directions.
 */
package com.dalveno.nethosp.doctor.hx.db;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Date类转换
 **/
public class DateConverter {

    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

}
