package report

/** Where a module record's values come from: its values as one comma-separated text. */
class ModuleSource(val values: String)
