package app.device;

public class SharedState {
    public static String sharedText = "";
    public static int sharedNumber = 0;

    public static String getSharedText(){
        return sharedText;
    }

    public static int getSharedNumber(){
        return sharedNumber;
    }

    public static void setSharedText(String text){
        sharedText = text;
    }

    public static void setSharedNumber(int number){
        sharedNumber = number;
    }
}
