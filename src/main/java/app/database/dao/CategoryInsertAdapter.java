/*
 * Inserts CategoryModel rows into the CategoryModel table for Room, fifteen columns per row.
 * createQuery fixes the insert SQL, and bind fills its placeholders in the same column order, so
 * the two must change together. The stream type is turned into text by the converter held by the
 * owning CategoryDao_Impl, which must already be set when bind runs.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.database.converter.StreamTypeConverter;

public final class CategoryInsertAdapter extends EntityInsertionAdapter<CategoryModel> {
    /**
     * Used only to reach its streamTypeConverter during bind.
     */
    public final CategoryDao_Impl categoryDao;

    public CategoryInsertAdapter(CategoryDao_Impl categoryDao_Impl, PSDatabase psDatabase) {
        super(psDatabase);
        this.categoryDao = categoryDao_Impl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing or skipping
        // the row. nullif turns a uid of 0 into NULL, so a new model with uid 0 gets a key chosen
        // by the database when uid is an integer primary key.
        return "INSERT OR ABORT INTO `CategoryModel` (`uid`,`connectionId`,`categoryIndex`,`categoryId`,`countryIndex`,`categoryName`,`streamType`,`countryName`,`countryCode`,`categoryImage`,`countryNameByCatId`,`countryCodeByCatId`,`parental_control`,`isCatchupCategory`,`hidden`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, CategoryModel categoryModel) {
        // Positions start at 1 and follow the column list in createQuery; uid goes to the nullif
        // placeholder.
        sqliteStatement.bindLong(1, categoryModel.getUid());
        sqliteStatement.bindLong(2, categoryModel.getConnectionId());
        sqliteStatement.bindLong(3, categoryModel.getCategoryIndex());
        // Each nullable string column binds SQL NULL when its getter returns null, because
        // bindString does not accept null.
        if (categoryModel.getCategoryId() == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, categoryModel.getCategoryId());
        }
        sqliteStatement.bindLong(5, categoryModel.getCountryIndex());
        if (categoryModel.getCategoryName() == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, categoryModel.getCategoryName());
        }
        StreamTypeConverter streamTypeConverter = this.categoryDao.streamTypeConverter;
        PSStreamType streamType = categoryModel.getStreamType();
        // Only a null check on the converter.
        streamTypeConverter.getClass();
        // The converter decides the stored text; a null result is stored as NULL.
        String streamTypeName = streamTypeConverter.fromStreamType(streamType);
        if (streamTypeName == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, streamTypeName);
        }
        if (categoryModel.getCountryName() == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, categoryModel.getCountryName());
        }
        if (categoryModel.getCountryCode() == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindString(9, categoryModel.getCountryCode());
        }
        if (categoryModel.getCategoryImage() == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindString(10, categoryModel.getCategoryImage());
        }
        if (categoryModel.getCountryNameByCatId() == null) {
            sqliteStatement.bindNull(11);
        } else {
            sqliteStatement.bindString(11, categoryModel.getCountryNameByCatId());
        }
        if (categoryModel.getCountryCodeByCatId() == null) {
            sqliteStatement.bindNull(12);
        } else {
            sqliteStatement.bindString(12, categoryModel.getCountryCodeByCatId());
        }
        // Booleans are stored as integers: true as 1, false as 0.
        sqliteStatement.bindLong(13, categoryModel.getParentalControl() ? 1L : 0L);
        sqliteStatement.bindLong(14, categoryModel.isCatchupCategory() ? 1L : 0L);
        sqliteStatement.bindLong(15, categoryModel.getHidden() ? 1L : 0L);
    }
}
