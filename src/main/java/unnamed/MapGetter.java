/*
 * Looks up its FileMetadata key in the MetadataMap it is given and returns the entry cast to
 * FileStatus; both type branches do the same lookup.
 */
package unnamed;

public final class MapGetter implements Transform {
  public final int type;
  public final FileMetadata key;

  public MapGetter(FileMetadata key, int type) {
    this.type = type;
    this.key = key;
  }
  @Override
  public final Object apply(Object value) {
    FileMetadata key = this.key;
    MetadataMap map = (MetadataMap) value;
    int type = this.type;
    switch (type) {
      case 0:
        return (FileStatus) map.get(key);
      default:
        return (FileStatus) map.get(key);
    }
  }
}
