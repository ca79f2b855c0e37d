package com.ixtavel.kaoshi.level.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseCopier {
    /**
     * Opens QueXin.db if it exists. Otherwise it copies the file from assets and calls itself
     * again, which then finds the file. Returns null if the copy throws, leaving no file behind.
     */
    public SQLiteDatabase openDatabase(Context context){
        String pathStr = context.getDatabasePath("QueXin.db").getParent();
        //数据库所在目录
        String dbFileStr = pathStr+"/QueXin.db";
        //数据库文件
        File pathF = new File(pathStr);
        File dbF =     new File(dbFileStr);
        if(dbF.exists()){
            Log.i("test","存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(dbF, null);
        }
        //判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库
        else{
            Log.i("test","pathStr="+pathF);
            // mkdir returns false when the directory already exists, so a failure is only logged
            // and the copy still goes ahead.
            if(pathF.mkdir()){
                Log.i("test","创建成功");
            } else {
                Log.i("test","创建失败");
            }

            //从assets复制数据库文件
            try(InputStream is =  context.getAssets().open("QueXin.db");
                FileOutputStream fos = new FileOutputStream(dbF)){
                Log.i("test",""+is);
                byte[] buffer = new byte[1024];
                int count = 0 ;
                // read returns -1 at end of stream, so looping while the count is above zero stops
                // there.
                while((count = is.read(buffer))>0){
                    fos.write(buffer, 0, count);
                }
                fos.flush();
            }catch (IOException e) {
                e.printStackTrace();
                // A partly written file would be taken for the database next time.
                dbF.delete();
                return null;
            }
            //复制完成后重新打开数据库
            return openDatabase(context);
        }
    }
}
