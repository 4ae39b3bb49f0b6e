package app.theme5;

public final class ThemeTextSerializers {
   /**
    * Returns FolderRepository.INSTANCE as the serializer this accessor hands out.
    */
   public final ed.a_2 serializer() {
      return FolderRepository.INSTANCE;
   }
}
