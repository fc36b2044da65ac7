package trade.chatgpt.matrix.main.datebase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import mdpq.immmm.immmm.wwwpppq.chat.CacheItemDaoImpl;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecordDao;
import platform.base.app.config.ObfuscatedStrings;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile ChatRecordDao _auxiliaryDao;

  public volatile CreationHistoryDao _creationHistoryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(ObfuscatedStrings.decode(""));
        _db.execSQL(ObfuscatedStrings.decode(""));
        _db.execSQL(ObfuscatedStrings.decode(""));
        _db.execSQL(ObfuscatedStrings.decode(""));
        _db.execSQL(ObfuscatedStrings.decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(ObfuscatedStrings.decode(""));
        _db.execSQL(ObfuscatedStrings.decode(""));
        _db.execSQL(ObfuscatedStrings.decode(""));
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCreationHistory = new HashMap<String, TableInfo.Column>(14);
        _columnsCreationHistory.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 1));
        _columnsCreationHistory.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), false, 0));
        _columnsCreationHistory.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), false, 0));
        _columnsCreationHistory.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 0));
        _columnsCreationHistory.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 0));
        _columnsCreationHistory.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 0));
        _columnsCreationHistory.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 0));
        _columnsCreationHistory.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), false, 0));
        _columnsCreationHistory.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 0));
        _columnsCreationHistory.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 0));
        _columnsCreationHistory.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), false, 0));
        _columnsCreationHistory.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 0));
        _columnsCreationHistory.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), false, 0));
        _columnsCreationHistory.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreationHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreationHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreationHistory = new TableInfo(ObfuscatedStrings.decode(""), _columnsCreationHistory, _foreignKeysCreationHistory, _indicesCreationHistory);
        final TableInfo _existingCreationHistory = TableInfo.read(_db, ObfuscatedStrings.decode(""));
        if (!_infoCreationHistory.equals(_existingCreationHistory)) {
          throw new IllegalStateException(ObfuscatedStrings.decode("") + _infoCreationHistory + ObfuscatedStrings.decode("") + _existingCreationHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadItem = new HashMap<String, TableInfo.Column>(3);
        _columnsDownloadItem.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 1));
        _columnsDownloadItem.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), false, 0));
        _columnsDownloadItem.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadItem = new TableInfo(ObfuscatedStrings.decode(""), _columnsDownloadItem, _foreignKeysDownloadItem, _indicesDownloadItem);
        final TableInfo _existingDownloadItem = TableInfo.read(_db, ObfuscatedStrings.decode(""));
        if (!_infoDownloadItem.equals(_existingDownloadItem)) {
          throw new IllegalStateException(ObfuscatedStrings.decode("") + _infoDownloadItem + ObfuscatedStrings.decode("") + _existingDownloadItem);
        }
        final HashMap<String, TableInfo.Column> _columnsChatRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsChatRecord.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), false, 1));
        _columnsChatRecord.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 0));
        _columnsChatRecord.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 0));
        _columnsChatRecord.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 0));
        _columnsChatRecord.put(ObfuscatedStrings.decode(""), new TableInfo.Column(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRecord = new TableInfo(ObfuscatedStrings.decode(""), _columnsChatRecord, _foreignKeysChatRecord, _indicesChatRecord);
        final TableInfo _existingChatRecord = TableInfo.read(_db, ObfuscatedStrings.decode(""));
        if (!_infoChatRecord.equals(_existingChatRecord)) {
          throw new IllegalStateException(ObfuscatedStrings.decode("") + _infoChatRecord + ObfuscatedStrings.decode("") + _existingChatRecord);
        }
      }
    }, ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""));
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    return configuration.sqliteOpenHelperFactory.create(_builder.build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""));
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(ObfuscatedStrings.decode(""));
      _db.execSQL(ObfuscatedStrings.decode(""));
      _db.execSQL(ObfuscatedStrings.decode(""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query(ObfuscatedStrings.decode("")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(ObfuscatedStrings.decode(""));
      }
    }
  }

  @Override
  public CreationHistoryDao creationHistoryDao() {
    if (_creationHistoryDao != null) {
      return _creationHistoryDao;
    } else {
      synchronized(this) {
        if(_creationHistoryDao == null) {
          _creationHistoryDao = new CreationHistoryDao_Impl(this);
        }
        return _creationHistoryDao;
      }
    }
  }

  @Override
  public ChatRecordDao getAuxiliaryDao() {
    if (_auxiliaryDao != null) {
      return _auxiliaryDao;
    } else {
      synchronized(this) {
        if(_auxiliaryDao == null) {
          _auxiliaryDao = new CacheItemDaoImpl(this);
        }
        return _auxiliaryDao;
      }
    }
  }
}
